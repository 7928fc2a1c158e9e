package zalbezo.incomegenerator.income;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adnet.AdMobInterstitial;
import adnet.UnityInterstitial;
import app.iap.billing.BillingConnectorFacade;
import app.iap.billing.ProductDetailsInfo;
import app.task.DispatchRunnable;
import app.util.PrefsUtils;
import observers.StateObserver;
import purchase.RemoveAdsListener;
import app.analytics.Analytics;
import ui.RevenueBanner;
import zalbezo.jpeg.xl.image.viewer.converter.R;

/**
 * The remove-ads screen of the income library. It opens its own billing connection for the
 * remove-ads product; the buy button works once billing is connected. A completed purchase is
 * saved as "remove_ads" and closes the screen (the app's PurchaseTask); a failed one is shown.
 */
public class PurchaseRevenue extends AppCompatActivity {
    public static final String PRODUCT_ID = "zalbezo.jpegxlimageviewer.remove_ads";
    // The listener mode and observer kind this screen registers with (the start-up connection uses 1).
    public static final int mode = 0;
    public static final int stateCode = 0;
    // The offer last shown, so a reopened screen shows its price before the store answers again.
    public static ProductDetailsInfo recordedPrice;

    public PurchaseRevenue context;
    // Whether billing is connected (set by the app's ListenerNotifier).
    public MutableLiveData<Boolean> purchasedState;
    public BillingConnectorFacade connector;
    public TextView priceView;
    public TextView statusView;
    public Button buyButton;

    /**
     * Static, so the offer outlives this screen; onCreate reads it to show a price at once.
     */
    public static void record(ProductDetailsInfo data) {
        recordedPrice = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // 24 dp in pixels; for example, density 2.0 gives 48 px on each side.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText(R.string.remove_ads);
        title.setTextSize(20);
        layout.addView(title);
        priceView = new TextView(this);
        priceView.setVisibility(View.GONE);
        // Hidden unless an earlier offer with a price was recorded; showPrice fills it later.
        if (recordedPrice != null && recordedPrice.price != null) {
            priceView.setText(recordedPrice.price);
            priceView.setVisibility(View.VISIBLE);
        }
        layout.addView(priceView);
        statusView = new TextView(this);
        statusView.setText(R.string.loading);
        layout.addView(statusView);
        buyButton = new Button(this);
        buyButton.setText(R.string.remove_ads);
        // Stays disabled until purchasedState reports a connection.
        buyButton.setEnabled(false);
        layout.addView(buyButton);
        setContentView(layout);

        purchasedState = new MutableLiveData<>();
        // A null value counts as not connected, so it shows the failed text.
        purchasedState.observe(this, connected -> onBillingConnected(Boolean.TRUE.equals(connected)));
        // One product only, so showPrice reads just the first offer.
        List<String> productIds = Collections.singletonList(PRODUCT_ID);
        connector = new BillingConnectorFacade(this, productIds, new ArrayList<>(), new ArrayList<>());
        connector.addStateListener(new StateObserver(this, stateCode));
        connector.addPurchaseListener(new RemoveAdsListener(this, mode));
        // The billing manager is looked up at click time, not when the listener is set.
        buyButton.setOnClickListener(view -> connector.billingManager.purchase(this, PRODUCT_ID));
    }

    /**
     * Losing the connection disables buying again and shows the failed text.
     */
    public void onBillingConnected(boolean connected) {
        buyButton.setEnabled(connected);
        if (connected) {
            statusView.setVisibility(View.GONE);
        } else {
            statusView.setText(R.string.failed);
            statusView.setVisibility(View.VISIBLE);
        }
    }

    public void showPrice(List<ProductDetailsInfo> offers) {
        // An empty or priceless answer keeps what is shown, including the recorded price.
        if (offers == null || offers.isEmpty() || offers.get(0).price == null) {
            return;
        }
        ProductDetailsInfo offer = offers.get(0);
        priceView.setText(offer.price);
        runOnUiThread(new DispatchRunnable(priceView, 25, new RevenueBanner(offer)));
    }

    /**
     * The response code is not shown; every failure gets the same text.
     */
    public void showPurchaseFailed(Integer billingResponseCode) {
        statusView.setText(R.string.failed);
        statusView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // After the purchase no interstitial loaded earlier in this process may still show.
        if (PrefsUtils.adsRemoved(this)) {
            AdMobInterstitial.loaded = false;
            AdMobInterstitial.ad = null;
            UnityInterstitial.loaded = false;
            Analytics.startAppLoaded = false;
        }
        super.onDestroy();
    }
}
