/*
 * Captures a purchase callback, unit id and key at construction, so that the asynchronous
 * purchases-query response can be tied back to the request that caused it.
 */
package ads.callback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

// Forwards the library's response, together with the captured request data, to AdFlowManager.
public final class AdRequestCallback implements PurchasesResponseListener {

    public final AdFlowManager adFlowManager;
    public final PurchaseCallback callback;
    public final String unitId;
    public final String key;

    public AdRequestCallback(AdFlowManager adFlowManager, PurchaseCallback callback, String unitId, String key) {
        this.adFlowManager = adFlowManager;
        this.callback = callback;
        this.unitId = unitId;
        this.key = key;
    }

    @Override
    public final void onQueryPurchasesResponse(final BillingResult result, List list) {
        // Unlike ActivityAdCallback, this calls the AdFlowManager instance given to the
        // constructor rather than a static method; the result and list are passed on unchanged.
        adFlowManager.onQueryResult(callback, unitId,  key, result, list);
    }
}
