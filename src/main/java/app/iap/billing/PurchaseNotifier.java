/*
 * Keeps listener lists and delivers purchase events by posting tasks to the main thread's Handler,
 * so the tasks run on the UI thread.
 */
package app.iap.billing;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import work.PurchaseUpdateTask;

public abstract class PurchaseNotifier {
    public final ArrayList listeners = new ArrayList();
    public final ArrayList entries = new ArrayList();
    public final ArrayList history = new ArrayList();

    /**
     * Bit 1 of mask drops purchaseInfo and bit 2 drops code, so mask 3 posts an update carrying
     * neither. getClass() throws on a null notifier before anything is posted.
     */
    public static void postPurchaseUpdate(PurchaseNotifier purchaseNotifier, PurchaseInfo purchaseInfo, Integer code, int mask) {
        if ((mask & 1) != 0) {
            purchaseInfo = null;
        }
        if ((mask & 2) != 0) {
            code = null;
        }
        purchaseNotifier.getClass();
        new Handler(Looper.getMainLooper()).post(new PurchaseUpdateTask(purchaseNotifier, purchaseInfo, code, 1));
    }

    public final void postRefresh(int code, boolean flag) {
        new Handler(Looper.getMainLooper()).post(new ListenerNotifier(this, flag, code));
    }
}
