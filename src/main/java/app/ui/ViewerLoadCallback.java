/*
 * Recover callback for a ViewerActivity. A successful result string goes to the activity's
 * onLoadSuccess. An error goes to ErrorReporter.reportError with this callback as the source, so
 * the activity itself receives no failure call.
 */
package app.ui;

import app.media.ErrorReporter;
import app.media.FileScanner;

import com.solrenia.seach.activity.ViewerActivity;

public final class ViewerLoadCallback implements FileScanner.RecoverCallback {

    public final ViewerActivity activity;


    public ViewerLoadCallback(ViewerActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onError(Throwable throwable) {

        ErrorReporter.reportError(this, throwable);
    }


    @Override
    public final void onSuccess(String result) {

        this.activity.onLoadSuccess(result);
    }
}
