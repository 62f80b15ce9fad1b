/*
 * Scan-finish listener bound to one RestoreActivity. When the scan reports completion, it asks
 * that same activity to refresh its empty state.
 */
package app.ui;

import com.solrenia.seach.activity.RestoreActivity;

public final class RestoreFinishedListener implements RestoreActivity.ScanFinishListener {

    public final RestoreActivity activity;


    public RestoreFinishedListener(RestoreActivity activity) {

        this.activity = activity;
    }


    @Override

    public final void onFinish() {

        this.activity.refreshEmptyState();
    }
}
