// Stand-in for Firebase Installations' TokenResult: an auth token, its expiry and the server's answer.
package installations;

public final class TokenResult {
    public final String token;
    public final Long tokenExpirationTimestamp;
    public final ResultCode responseCode;

    public TokenResult(String token, Long tokenExpirationTimestamp, ResultCode responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    @Override
    public String toString() {
        return "TokenResult{token=" + token + ", tokenExpirationTimestamp=" + tokenExpirationTimestamp
                + ", responseCode=" + responseCode + "}";
    }
}
