// Stand-in for Firebase Installations' PersistedInstallationEntry and its builder (the builder role R8
// had merged into the app's ActivityHelper; its one-letter members are the ones the call site uses).
package installations;

public final class InstallationEntry {
    // Ordinal of the status a fresh entry starts with.
    public static final int defaultCode = RegistrationStatus.ATTEMPT_MIGRATION.ordinal();

    public final String fid;
    public final RegistrationStatus status;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    public InstallationEntry(String fid, RegistrationStatus status, String authToken, String refreshToken,
            long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.fid = fid;
        this.status = status;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    public static final class Builder {
        public String b; // fid
        public RegistrationStatus c; // status
        public String d; // auth token
        public String e; // refresh token
        public Long f; // expires in (s)
        public Long g; // token creation (epoch s)
        public String h; // FIS error

        public Builder n(RegistrationStatus status) {
            if (status == null) {
                throw new NullPointerException("Null registrationStatus");
            }
            this.c = status;
            return this;
        }

        public InstallationEntry i() {
            String missing = "";
            if (this.c == null) {
                missing = " registrationStatus";
            }
            if (this.f == null) {
                missing = missing + " expiresInSecs";
            }
            if (this.g == null) {
                missing = missing + " tokenCreationEpochInSecs";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new InstallationEntry(this.b, this.c, this.d, this.e, this.f, this.g, this.h);
        }
    }
}
