/*
 * Runnable that pushes one boolean, fixed at construction, to every StateListener in the owner's
 * history list. Each listener is cast to StateObserver: kind 0 writes the value to its
 * PurchaseRevenue target's purchasedState, and any other kind writes it to the target itself as a
 * MutableLiveData. MutableLiveData.setValue requires the main thread, so run has to execute there.
 */
package app.iap.billing;

import androidx.lifecycle.MutableLiveData;

import zalbezo.incomegenerator.income.PurchaseRevenue;

import java.util.ArrayList;

import observers.StateObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ListenerNotifier implements Runnable {
    public final boolean flag;
    public final PurchaseNotifier owner;

    public ListenerNotifier(PurchaseNotifier owner, boolean flag, int kind) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void run() {
        PurchaseNotifier notifier = owner;
        Intrinsics.checkNotNullParameter(notifier, "this$0");

        for (StateListener listener : (ArrayList<StateListener>) notifier.history) {
            StateObserver observer = (StateObserver) listener;
            int kind = observer.kind;
            boolean value = flag;
            Object target = observer.target;
            switch (kind) {
                case 0:
                    ((PurchaseRevenue) target).purchasedState.setValue(value);
                    break;
                default:
                    MutableLiveData liveData = (MutableLiveData) target;
                    int stateCode = PurchaseRevenue.stateCode;
                    liveData.setValue(value);
            }
        }

    }
}
