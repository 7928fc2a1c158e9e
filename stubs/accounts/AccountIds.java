// Stand-in for Play Billing's AccountIdentifiers (obfuscated account/profile id of a purchase). Not rebuilt here.
package accounts;

public final class AccountIds {
    public final String obfuscatedAccountId;
    public final String obfuscatedProfileId;

    public AccountIds(String obfuscatedAccountId, String obfuscatedProfileId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.obfuscatedProfileId = obfuscatedProfileId;
    }
}
