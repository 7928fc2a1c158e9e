// Stand-in for Crashlytics' HttpResponse: status code and body of a finished request.
package http;

public final class HttpResult {
    public final int code;
    public final String body;
    // The R8 constructor's tag argument; kept as given.
    public final int kind;

    public HttpResult(int code, int kind, String body) {
        this.code = code;
        this.kind = kind;
        this.body = body;
    }
}
