/*
 * A Runnable that reports one purchase to a PurchaseNotifier's registrations, with mode choosing
 * between walking the entries list and walking the listeners list. In the listener path, each
 * listener is treated as a RemoveAdsListener. The purchase's SKU, the restore flag and each
 * listener's own mode then decide whether the stored remove_ads preference is set, cleared or left
 * alone.
 */
package app.iap.billing;

import android.app.Activity;

import zalbezo.incomegenerator.income.PurchaseRevenue;

import java.util.ArrayList;
import java.util.Iterator;

import purchase.RemoveAdsListener;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseTask implements Runnable {
    public final PurchaseNotifier owner;
    public final PurchaseInfo info;
    public final boolean fromRestore;
    public final int mode;

    public PurchaseTask(PurchaseNotifier owner, PurchaseInfo purchaseInfo, boolean fromRestore, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.info = purchaseInfo;
        this.fromRestore = fromRestore;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        boolean fromRestore = this.fromRestore;
        PurchaseInfo purchaseInfo = this.info;
        PurchaseNotifier owner = this.owner;
        // Both branches first reject a null owner or purchase through Intrinsics.checkNotNull.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNull(owner, "this$0");
                Intrinsics.checkNotNull(purchaseInfo, "$purchaseInfo");
                Iterator it = owner.entries.iterator();
                // With no entries registered, mode 0 returns without effect.
                if (!it.hasNext()) {
                    return;
                }
                // Any registered entry ends in a null throw.
                android.support.v4.media.b_2.x(it.next());
                if (fromRestore) {
                    throw null;
                }
                throw null;
            default:
                Intrinsics.checkNotNull(owner, "this$0");
                Intrinsics.checkNotNull(purchaseInfo, "$purchaseInfo");
                // Every listener is cast to RemoveAdsListener, so any other PurchaseListener type
                // throws ClassCastException here. A null SKU would fail at equals.
                for (PurchaseListener purchaseListener : (ArrayList<PurchaseListener>) owner.listeners) {
                    String sku = purchaseInfo.sku;
                    // On restore, every listener writes the flag: true for the remove-ads SKU and
                    // false for any other. Whichever restore task runs last therefore decides the
                    // stored value.
                    if (fromRestore) {
                        RemoveAdsListener listener = (RemoveAdsListener) purchaseListener;
                        int listenerMode = listener.mode;
                        Activity listenerActivity = listener.activity;
                        // Listener mode 0 reaches preferences through the PurchaseRevenue's
                        // context field, and any other mode uses the activity itself as the
                        // context.
                        switch (listenerMode) {
                            case 0:
                                if (sku.equals("zalbezo.jpegxlimageviewer.remove_ads")) {
                                    app.util.PrefsUtils.putBoolean(((PurchaseRevenue) listenerActivity).context, "remove_ads", true);
                                    break;
                                } else {
                                    app.util.PrefsUtils.putBoolean(((PurchaseRevenue) listenerActivity).context, "remove_ads", false);
                                    break;
                                }
                            default:
                                if (sku.equals("zalbezo.jpegxlimageviewer.remove_ads")) {
                                    app.util.PrefsUtils.putBoolean(listenerActivity, "remove_ads", true);
                                    break;
                                } else {
                                    app.util.PrefsUtils.putBoolean(listenerActivity, "remove_ads", false);
                                    break;
                                }
                        }
                    } else {
                        // For a new purchase, only listener mode 0 reacts, and only to the
                        // remove-ads SKU: it sets the flag and finishes the PurchaseRevenue
                        // activity. Other SKUs and modes change nothing, so this path never clears
                        // the flag.
                        RemoveAdsListener listener = (RemoveAdsListener) purchaseListener;
                        switch (listener.mode) {
                            case 0:
                                if (sku.equals("zalbezo.jpegxlimageviewer.remove_ads")) {
                                    PurchaseRevenue purchaseRevenue = (PurchaseRevenue) listener.activity;
                                    app.util.PrefsUtils.putBoolean(purchaseRevenue.context, "remove_ads", true);
                                    purchaseRevenue.finish();
                                    break;
                                } else {
                                    break;
                                }
                            default:
                                break;
                        }
                    }
                }
                return;
        }
    }
}
