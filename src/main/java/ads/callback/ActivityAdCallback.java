/*
 * Relays a Play Billing product-details query result to AdFlowManager's static handler, along with
 * the activity captured when the query was issued, so the handler knows which screen asked.
 */
package ads.callback;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

// Forwards the library's response for the given activity to AdFlowManager.
public final class ActivityAdCallback implements ProductDetailsResponseListener {

    public final Activity activity;

    public ActivityAdCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(final BillingResult result, List list) {
        AdFlowManager.onActivityQueryResult( activity, result, list);
    }

}
