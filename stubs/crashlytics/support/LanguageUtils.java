// Stand-in for Crashlytics' HttpRequestFactory, which R8 had merged under this name (its other role there,
// BouncyCastle's PKCS7Padding, now uses BouncyCastle directly): builds the settings GET requests.
package crashlytics.support;

import java.util.HashMap;
import java.util.Map;

public final class LanguageUtils {
    // A request (ContentCallback kind 10) for url with the given query parameters and no headers yet.
    public ContentCallback buildHttpGetRequest(String url, Map<String, String> queryParams) {
        return new ContentCallback(url, new HashMap(queryParams));
    }
}
