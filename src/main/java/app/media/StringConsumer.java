/*
 * Forwards a promise's done result to FileScanner.showRecoverSuccess, together with the stored
 * context and recover callback. The result is cast to String, so any other type throws
 * ClassCastException.
 */
package app.media;

import android.content.Context;

import org.jdeferred2.DoneCallback;

public final class StringConsumer implements DoneCallback {
    public final Context context;
    public final FileScanner.RecoverCallback recoverCallback;

    public StringConsumer(Context context, FileScanner.RecoverCallback recoverCallback) {
        this.context = context;
        this.recoverCallback = recoverCallback;
    }

    @Override
    public final void onDone(Object result) {
        FileScanner.showRecoverSuccess(this.context, this.recoverCallback, (String) result);
    }
}
