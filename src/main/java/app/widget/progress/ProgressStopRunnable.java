/*
 * Hides the held content-loading progress bar through its hide method whenever this Runnable is
 * run.
 */
package app.widget.progress;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressStopRunnable implements Runnable {
    public final ContentLoadingProgressBar progressBar;

    public ProgressStopRunnable(ContentLoadingProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        progressBar.hide();
    }
}
