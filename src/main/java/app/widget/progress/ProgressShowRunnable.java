/*
 * Calls show on the held content-loading progress bar when run executes, letting the call travel
 * as a Runnable.
 */
package app.widget.progress;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressShowRunnable implements Runnable {
    public final ContentLoadingProgressBar progressBar;

    public ProgressShowRunnable(ContentLoadingProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        progressBar.show();
    }
}
