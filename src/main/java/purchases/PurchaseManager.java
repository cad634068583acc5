package purchases;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;

import app.data.BillingHandler;

import java.util.Collections;

/**
 * Owns the Play Billing client of one screen and the in-app product it offers. BillingHandler
 * fills in productDetails once the client is connected; detailsCallback (a SelectionCallback)
 * shows the price.
 */
public class PurchaseManager {
    /** The in-app product's id is not part of this copy of the app. */
    public static final String PRODUCT_ID = "";

    public final Activity activity;
    public BillingClient billingClient;
    public ProductDetails productDetails;
    public Object detailsCallback;

    public PurchaseManager(Activity activity) {
        this.activity = activity;
        // Play Billing needs the purchases listener before build(). BillingHandler gets the
        // purchase results. Pending one-time purchases are allowed, so a purchase may complete
        // later.
        this.billingClient = BillingClient.newBuilder(activity)
                .setListener(new BillingHandler(this))
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
    }

    /** Starts the purchase of the product, once its details are known. */
    public void show() {
        // A tap before the details load or the client connects is dropped, not queued.
        if (productDetails == null || billingClient == null || !billingClient.isReady()) {
            return;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(
                        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()))
                .build();
        // The outcome arrives through BillingHandler, not as a return value here.
        billingClient.launchBillingFlow(activity, params);
    }
}
