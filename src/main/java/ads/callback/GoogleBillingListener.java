/*
 * Reacts to billing events by unlocking features and caching prices in Hawk storage, forwarding
 * results to an optional PurchaseCallback. Each purchase passed to shouldAcknowledge sets the
 * ControllerModel flag for each known product, logs an analytics event and saves the product's
 * order id. onSkuDetailsLoaded saves each product's formatted price under its product id. Every
 * override ends by deferring to PurchaseListener, which makes the acknowledge and consume
 * decisions.
 */
package ads.callback;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.solrenia.seach.App;
import com.solrenia.seach.model.ControllerModel;

import app.media.AnalyticsLogger;
import com.android.billingclient.api.ProductDetails;
import com.blankj.utilcode.util.LogUtils;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleBillingListener extends PurchaseListener {

    private static final String LOG_TAG = "MyGoogleBillingListener";
    /**
     * May be null; every use checks for that first.
     */
    private final PurchaseCallback callback;
    /**
     * Hawk key of a map from product id to the order id of its latest purchase.
     */
    public static final String ORDER_ID_KEY = "_orderId";

    public GoogleBillingListener(PurchaseCallback callback){
        this.callback = callback;
    }

    @Override
    public void onConsumed(@NonNull String purchaseToken, boolean isSelf) {
        super.onConsumed(purchaseToken, isSelf);
    }

    @Override
    public void onResponse(@NonNull BillingManager.ResponseTag tag, int responseCode, boolean isSelf) {
        // Every response code reaches onError, whatever its value.
        if (callback!=null){
            callback.onError(responseCode);
        }
        super.onResponse(tag, responseCode, isSelf);
    }

    @Override
    public boolean shouldAcknowledge(@NonNull Purchase purchase, boolean isSelf) {
        // Unlock the feature that belongs to each purchased product
        Map<String, String> orderIds = Hawk.get(ORDER_ID_KEY, new HashMap<>());
        // A purchase can hold several products, so all of them get the same order id; entries for
        // other products stay, and buying a product again overwrites its entry.
        for (String productId : purchase.getProducts()) {
            orderIds.put(productId, purchase.getOrderId());
            // An unknown product id matches no case, so it only gets its order id saved.
            switch (productId) {
                case "restore_data_video":
                    ControllerModel.setInAppVideo(true);
                    AnalyticsLogger.logEvent(App.getInstance(), "inApp_all_success");
                    break;

                case "restore_data":
                    ControllerModel.setInAppData(true);
                    AnalyticsLogger.logEvent(App.getInstance(), "inApp_all_success");
                    break;

                case "restore_data_free":
                    ControllerModel.setSubsFree(true);
                    AnalyticsLogger.logEvent(App.getInstance(), "sub_all_success");
                    break;

                case "restore_data_annual":
                    ControllerModel.setSubsAnnual(true);
                    AnalyticsLogger.logEvent(App.getInstance(), "sub_all_success");

                    break;

                case "restore_data_discount":
                    ControllerModel.setRecFold(true);
                    AnalyticsLogger.logEvent(App.getInstance(), "sub_all_success");
                    break;

            }
        }
        // RefundDialog reads the order id of each product from here
        Hawk.put(ORDER_ID_KEY, orderIds);

        if (callback!=null){
            callback.onPurchaseSuccess(purchase);
        }
        LogUtils.wTag(LOG_TAG, "Google purchase success");
        // The result comes from the superclass; the unlocks and callback above run either way.
        boolean autoAcknowledge = super.shouldAcknowledge(purchase, isSelf);


        return autoAcknowledge;
    }



    @Override
    public boolean shouldConsume(@NonNull String skuType, @NonNull Purchase purchase, boolean isSelf) {
        // Leaves the consume decision entirely to the superclass.
        boolean autoConsume = super.shouldConsume(skuType, purchase, isSelf);

        return autoConsume;
    }


    @Override
    public void onSkuDetailsLoaded(@NonNull String skuType, @NonNull List<ProductDetails> skuDetails, boolean isSelf) {
        // Store the price of each product under its product id
        for (int i = 0; i < skuDetails.size(); i++) {

            ProductDetails skuDetail = skuDetails.get(i);
            // One-time products carry a one-time offer and subscriptions carry a list of offers;
            // when both are present, the one-time price is used.
            ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = skuDetail.getOneTimePurchaseOfferDetails();
            List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = skuDetail.getSubscriptionOfferDetails();
            if (oneTimeOffer != null) {
                Hawk.put(skuDetail.getProductId(), oneTimeOffer.getFormattedPrice());
            } else if (offerDetailsList != null && offerDetailsList.size() > 0) {
                String productId = skuDetails.get(i).getProductId();

                // Each offer writes to the same key, so with offers A then B the saved price is
                // the first pricing phase of B.
                for (ProductDetails.SubscriptionOfferDetails s : offerDetailsList) {
                    List<ProductDetails.PricingPhase> pricingPhases = s.getPricingPhases().getPricingPhaseList();
                    if (pricingPhases.size() > 0 && pricingPhases.get(0) != null)
                        Hawk.put(productId, pricingPhases.get(0).getFormattedPrice());


                }
            }
        }

        // Runs after the prices are saved, so the superclass can read them from Hawk.
        super.onSkuDetailsLoaded(skuType, skuDetails, isSelf);
    }

    /**
     * Receives billing results; onPurchaseSuccess runs after the flags and order ids are stored.
     */
    public interface PurchaseCallback {
        void onError(int code);
        void onPurchaseSuccess(Purchase purchase);
    }
}
