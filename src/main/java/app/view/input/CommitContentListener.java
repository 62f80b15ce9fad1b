package app.view.input;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Commit-content listener bound to one view; content info, flags and options are passed along with
 * it, and that call's result is returned.
 */
public final class CommitContentListener implements InputConnectionCompat.OnCommitContentListener {
    public final View view;

    public CommitContentListener(View view) {
        this.view = view;
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle opts) {
        return InputConnectionCompat._lambda$createOnCommitContentListenerUsingPerformReceiveContent$0(
            view,
            contentInfo,
            flags,
            opts
        );
    }
}
