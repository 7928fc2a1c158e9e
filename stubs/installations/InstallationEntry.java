// Stand-in for Firebase Installations' PersistedInstallationEntry and its builder (with the fields of the
// generated builder, which the call site sets directly).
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

    /**
     * Unlike the library, where entries are made only through the builder, this constructor is
     * public and makes none of the checks build() makes, so it accepts a null status or a null
     * fid.
     */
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
        public String firebaseInstallationId;
        public RegistrationStatus registrationStatus;
        public String authToken;
        public String refreshToken;
        public Long expiresInSecs;
        public Long tokenCreationEpochInSecs;
        public String fisError;

        public Builder setRegistrationStatus(RegistrationStatus status) {
            if (status == null) {
                throw new NullPointerException("Null registrationStatus");
            }
            this.registrationStatus = status;
            return this;
        }

        public InstallationEntry build() {
            String missing = "";
            if (this.registrationStatus == null) {
                missing = " registrationStatus";
            }
            if (this.expiresInSecs == null) {
                missing = missing + " expiresInSecs";
            }
            if (this.tokenCreationEpochInSecs == null) {
                missing = missing + " tokenCreationEpochInSecs";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new InstallationEntry(this.firebaseInstallationId, this.registrationStatus, this.authToken,
                    this.refreshToken, this.expiresInSecs, this.tokenCreationEpochInSecs, this.fisError);
        }
    }
}
