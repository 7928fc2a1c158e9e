// Stand-in for Crashlytics' HttpRequestFactory, which R8 had merged under this name (its other role there,
// BouncyCastle's PKCS7Padding, now uses BouncyCastle directly); ContentCallback only takes it along.
package crashlytics.support;

public final class LanguageUtils {
}
