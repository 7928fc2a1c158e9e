// Stand-in for Firebase Installations' TokenResult.ResponseCode (the type a token result carries; no
// server answers here, so no code is named).
package installations;

/**
 * No constants here, unlike the library's ResponseCode, which names OK, BAD_CONFIG and AUTH_ERROR.
 */
public enum ResultCode {
}
