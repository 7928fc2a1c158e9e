// Stand-in for Google-IAP's BillingClientConnectionListener (the manager's "history" list). The
// app's ListenerNotifier handles the one implementation itself, so nothing is declared. Not rebuilt here.
package app.iap.billing;

public interface StateListener {
}
