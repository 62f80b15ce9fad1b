/*
 * Implements PurchaseCallback. Updated purchases go to the captured AdFlowManager along with the
 * results list and activity stored at construction, and on cancel the handler passes itself to
 * BillingHelper.attach.
 */
package ads.callback;

import android.app.Activity;

import java.util.List;

public final class AdResultHandler implements PurchaseCallback {

    public final AdFlowManager manager;
    public final List results;
    public final Activity activity;

    public AdResultHandler(AdFlowManager manager, List results, Activity activity) {
        this.manager = manager;
        this.results = results;
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        BillingHelper.attach(this);
    }

    @Override
    public final void onPurchasesUpdated( List list ) {
        manager.onResultsUpdated( results, activity, list);
    }
}
