// Stand-in for Crashlytics' HttpResponse: status code and body of a finished request.
package http;

public final class HttpResult {
    public final int code;
    public final String body;

    // kind is the R8 constructor's tag argument, which nothing reads.
    public HttpResult(int code, int kind, String body) {
        this.code = code;
        this.body = body;
    }
}
