// Stand-in for Play Billing's ProxyBillingActivity, which shows the store's payment screen. Not
// rebuilt here: the stand-in store has no payment screen (it already answered the buy request),
// so this closes at once.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public final class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
