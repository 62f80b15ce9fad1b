/*
 * Shows the held content-loading progress bar through its show method whenever this Runnable is
 * run.
 */
package app.widget.progress;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressStartRunnable implements Runnable {
    public final ContentLoadingProgressBar progressBar;

    public ProgressStartRunnable(ContentLoadingProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        progressBar.show();
    }
}
