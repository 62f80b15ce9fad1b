package app.callbacks;

import com.solrenia.seach.fragment.ScanBaseFragment;

/**
 * Marks a grid item recovered; posted to the UI thread when the restore result arrives off it.
 */
public final class ItemRecoveredRunnable implements Runnable {
    public final ScanBaseFragment fragment;
    public final int position;
    public final int adapterPosition;

    public ItemRecoveredRunnable(ScanBaseFragment fragment, int position, int adapterPosition) {
        this.fragment = fragment;
        this.position = position;
        this.adapterPosition = adapterPosition;
    }

    @Override
    public final void run() {
        fragment.markItemRecovered(position, adapterPosition);
    }
}
