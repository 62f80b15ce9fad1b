package app.ui;

import com.solrenia.seach.activity.ScanActivity;

/**
 * Wraps showRepairTip so it can be posted to a Handler or thread.
 */
public final class RepairTipRunnable implements Runnable {

    public final ScanActivity activity;


    public RepairTipRunnable(ScanActivity activity) {

        this.activity = activity;
    }


    @Override

    public final void run() {

        this.activity.showRepairTip();
    }
}
