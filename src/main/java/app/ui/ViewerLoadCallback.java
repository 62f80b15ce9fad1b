package app.ui;

import app.media.ErrorReporter;
import app.media.FileScanner;

import com.solrenia.seach.activity.ViewerActivity;

public final class ViewerLoadCallback implements FileScanner.RecoverCallback {

    public final ViewerActivity activity;


    public ViewerLoadCallback(ViewerActivity paramViewerActivity) {

        this.activity = paramViewerActivity;
    }


    @Override
    public void onError(Throwable paramThrowable) {

        // Errors go only to the reporter; the activity gets no failure callback.
        ErrorReporter.reportError(this, paramThrowable);
    }


    @Override
    public final void onSuccess(String paramString) {

        this.activity.onLoadSuccess(paramString);
    }
}
