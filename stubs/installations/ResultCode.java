// Stand-in for Firebase Installations' TokenResult.ResponseCode.
package installations;

public enum ResultCode {
    OK,
    BAD_CONFIG,
    AUTH_ERROR
}
