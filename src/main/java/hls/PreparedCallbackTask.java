package hls;

import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper;

/**
 * Defers onPrepared until this Runnable is run by whatever it was posted to.
 */
public final class PreparedCallbackTask implements Runnable {
    public final HlsSampleStreamWrapper.Callback callback;

    public PreparedCallbackTask(HlsSampleStreamWrapper.Callback callback) {
        this.callback = callback;
    }

    public final void run() {
        this.callback.onPrepared();
    }
}
