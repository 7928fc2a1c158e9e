// Stand-in for measurement's upload response callback, implemented by AppTaskRunner.
package app.core2;

import java.util.Map;

public interface UploadCallback {
    void onUploadResponse(String url, int code, Throwable error, byte[] body, Map headers);
}
