/*
 * A single shared instance keeps one BillingClient for all registered activities: connect() adds a
 * listener and either restores at once or starts a connection, and release() ends the connection
 * when the last listener leaves. A purchase request waits in pendingStart until the client is
 * ready. onBillingSetupFinished() first restores every registered activity and then runs that
 * request. Store updates go only to the listener of purchaseActivity, while failed setup and
 * failed product queries go to every listener through notifyResponse(). The static startAd() and
 * onActivityQueryResult() reach the client through the instance, so they need connect() to have
 * built it.
 */
package ads.callback;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The billing manager over Google Play's BillingClient. Screens register a PurchaseListener while
 * they are shown; once connected, owned purchases are restored and prices loaded; purchase()
 * queries the product and launches the store's flow. Results reach the listeners, which decide
 * what each purchase unlocks. Without a store the connection fails and nothing is bought.
 */
public class AdFlowManager implements PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Created eagerly; the static methods reach the client and purchaseActivity through it.
     */
    private static final AdFlowManager instance = new AdFlowManager();
    /**
     * One-time SKUs; typeOf() treats every SKU outside this list as a subscription.
     */
    private static final List<String> IN_APP = Arrays.asList("restore_data", "restore_data_video");
    /**
     * Subscription SKUs whose prices restore() loads.
     */
    private static final List<String> SUBS = Arrays.asList("restore_data_free", "restore_data_annual", "restore_data_discount");
    /**
     * Starts true, so purchase() works until setEnabled(false) is called.
     */
    private static boolean enabled = true;

    /**
     * Keyed by activity, so connecting the same activity again replaces its listener. Insertion
     * order is the order restore and notifyResponse visit them.
     */
    private final Map<Activity, PurchaseListener> listeners = new LinkedHashMap<>();
    /**
     * Null before the first connect() and again after the last release(); purchase() returns early
     * while it is null.
     */
    private BillingClient client;
    /**
     * Its listener alone receives onPurchasesUpdated(); release() clears it for that activity, and
     * updates are then dropped.
     */
    private Activity purchaseActivity;
    /**
     * Holds at most one request: a second purchase() before the client is ready replaces the
     * first, and failed setup discards it.
     */
    private AdStartTask pendingStart;

    public static AdFlowManager getInstance() {
        return instance;
    }

    /** While disabled, purchase() starts nothing. */
    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    /**
     * onStart is called before any connection work. A ready client restores just this activity;
     * otherwise onBillingSetupFinished() later restores all registered activities.
     */
    public void connect(Activity activity, PurchaseListener listener) {
        listeners.put(activity, listener);
        listener.onStart(true);
        if (client == null) {
            // Built from the application context, so the client does not keep the first activity.
            client = BillingClient.newBuilder(activity.getApplicationContext())
                    .setListener(this)
                    .enablePendingPurchases()
                    .build();
        }
        if (client.isReady()) {
            restore(activity);
        } else {
            client.startConnection(this);
        }
    }

    /**
     * The listener is removed before the emptiness check below, so releasing the last activity
     * ends the connection.
     */
    public void release(Activity activity) {
        PurchaseListener listener = listeners.remove(activity);
        if (listener != null) {
            listener.onStop();
        }
        if (activity == purchaseActivity) {
            purchaseActivity = null;
        }
        if (listeners.isEmpty() && client != null) {
            client.endConnection();
            // Nulling the client makes the next connect() build a new one.
            client = null;
        }
    }

    /**
     * With a client present, the request is recorded with its product type, e.g. "restore_data" as
     * INAPP and "restore_data_annual" as SUBS, and run now or when setup finishes.
     */
    public void purchase(Activity activity, String sku) {
        if (!enabled || client == null) {
            return;
        }
        purchaseActivity = activity;
        pendingStart = new AdStartTask(typeOf(sku), sku);
        if (client.isReady()) {
            runPendingStart();
        } else {
            client.startConnection(this);
        }
    }

    /** Asks for the product of a purchase in progress. */
    public static void startAd(String productType, String sku) {
        // Queries exactly one product, of the given id and type.
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(sku).setProductType(productType).build()))
                .build();
        // The callback is given purchaseActivity as it is at this moment.
        instance.client.queryProductDetailsAsync(params, new ActivityAdCallback(instance.purchaseActivity));
    }

    /** The product of a purchase in progress arrived: the store's flow starts on the activity. */
    public static void onActivityQueryResult(Activity activity, BillingResult result, List list) {
        // A failed code, a null list or an empty list all count as a failed query, reported to
        // every listener with the store's code.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null || list.isEmpty()) {
            instance.notifyResponse(BillingManager.ResponseTag.QUERY, result.getResponseCode());
            return;
        }
        // Only the first product is used; the list is raw, so this cast relies on it holding
        // ProductDetails.
        ProductDetails details = (ProductDetails) list.get(0);
        BillingFlowParams.ProductDetailsParams.Builder product = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details);
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        // Subscriptions are launched with their first offer's token; one-time products have no
        // subscription offers and skip this.
        if (offers != null && !offers.isEmpty()) {
            product.setOfferToken(offers.get(0).getOfferToken());
        }
        BillingResult launch = instance.client.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(product.build()))
                .build());
        // Only a failed launch is reported here; the purchase result arrives later through
        // onPurchasesUpdated().
        if (launch.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            instance.notifyResponse(BillingManager.ResponseTag.PURCHASE, launch.getResponseCode());
        }
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult result) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            // Dropping the waiting request keeps it from running on a later connection.
            pendingStart = null;
            notifyResponse(BillingManager.ResponseTag.SETUP, result.getResponseCode());
            return;
        }
        // Restores are requested for every registered activity before the waiting purchase runs.
        for (Activity activity : new ArrayList<>(listeners.keySet())) {
            restore(activity);
        }
        runPendingStart();
    }

    /**
     * The field is cleared before running, so each waiting task runs at most once.
     */
    private void runPendingStart() {
        if (pendingStart != null) {
            AdStartTask start = pendingStart;
            pendingStart = null;
            start.run();
        }
    }

    /**
     * The client is not ready after a disconnect, so the next connect() or purchase() starts the
     * connection again.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }

    /** Restores the activity's owned purchases and loads the prices. */
    private void restore(Activity activity) {
        // One list handed to the handlers of both product types.
        List results = new ArrayList();
        // Two rounds, INAPP then SUBS; each asks for owned purchases and for that type's prices,
        // both answered asynchronously.
        for (String type : Arrays.asList(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)) {
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(),
                    new AdRequestCallback(this, new AdResultHandler(this, results, activity), type, null));
            List<QueryProductDetailsParams.Product> products = new ArrayList<>();
            // INAPP queries the two IN_APP SKUs, SUBS the three SUBS SKUs.
            for (String sku : BillingClient.ProductType.INAPP.equals(type) ? IN_APP : SUBS) {
                products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType(type).build());
            }
            client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                    (detailsResult, details) -> {
                        // Looked up when the answer arrives, so prices for an activity released
                        // meanwhile are dropped, as are failed queries.
                        PurchaseListener listener = listeners.get(activity);
                        if (listener != null && detailsResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            listener.onSkuDetailsLoaded(type, details, true);
                        }
                    });
        }
    }

    public void onQueryResult(PurchaseCallback callback, String productType, String sku, BillingResult result, List list) {
        // OK hands the list to the callback and any other code cancels it; productType and sku are
        // not read here.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            callback.onPurchasesUpdated(list);
        } else {
            callback.onCancel();
        }
    }

    /**
     * Adds the purchases to the shared list, has the listener handle them, then calls onRestore on
     * every call.
     */
    public void onResultsUpdated(List results, Activity activity, List list) {
        results.addAll(list);
        PurchaseListener listener = listeners.get(activity);
        if (listener != null) {
            handlePurchases(listener, list);
            listener.onRestore(true);
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult result, List<Purchase> purchases) {
        // Purchases are delivered only to the activity that started the purchase.
        PurchaseListener listener = listeners.get(purchaseActivity);
        if (listener == null) {
            return;
        }
        // An OK code with a null list goes the failure path, reported under PURCHASE with code OK.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(listener, purchases);
        } else {
            listener.onResponse(BillingManager.ResponseTag.PURCHASE, result.getResponseCode(), true);
        }
    }

    /**
     * Non-purchased states such as pending are skipped and the type comes from the first product.
     * The listener decides: consume first, otherwise acknowledge if not yet acknowledged; a
     * purchase it wants neither for stays as it is.
     */
    private void handlePurchases(PurchaseListener listener, List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            String type = typeOf(purchase.getProducts().get(0));
            if (listener.shouldConsume(type, purchase, true)) {
                client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                        (consumeResult, token) -> listener.onConsumed(token, true));
            } else if (listener.shouldAcknowledge(purchase, true) && !purchase.isAcknowledged()) {
                client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                        ackResult -> {
                            // Only a failed acknowledgement is reported, and only to this
                            // listener.
                            if (ackResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                                listener.onResponse(BillingManager.ResponseTag.ACKNOWLEDGE, ackResult.getResponseCode(), true);
                            }
                        });
            }
        }
    }

    private void notifyResponse(BillingManager.ResponseTag tag, int code) {
        // Iterates a copy, so a listener that releases its activity inside onResponse does not
        // break the loop.
        for (PurchaseListener listener : new ArrayList<>(listeners.values())) {
            listener.onResponse(tag, code, true);
        }
    }

    private static String typeOf(String sku) {
        // Any SKU not in IN_APP, even an unknown one, is treated as a subscription.
        return IN_APP.contains(sku) ? BillingClient.ProductType.INAPP : BillingClient.ProductType.SUBS;
    }
}
