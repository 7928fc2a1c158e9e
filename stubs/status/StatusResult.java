// Stand-in for Google UMP's FormError (error code + message). Not rebuilt here.
package status;

public final class StatusResult {
    public final int errorCode;
    public final String message;

    public StatusResult(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
