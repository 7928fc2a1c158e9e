// Stand-in for Play Billing's AccountIdentifiers (the type of a purchase's account ids; none is made here). Not rebuilt here.
package accounts;

public final class AccountIds {
}
