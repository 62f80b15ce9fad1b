package hls;

import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper;

/**
 * Wraps the static call a so it can be posted as a Runnable.
 */
public final class HlsSampleStreamWrapperTaskOne implements Runnable {
    public final HlsSampleStreamWrapper wrapper;

    public HlsSampleStreamWrapperTaskOne(HlsSampleStreamWrapper hlsSampleStreamWrapper) {
        this.wrapper = hlsSampleStreamWrapper;
    }

    public final void run() {
        HlsSampleStreamWrapper.a(this.wrapper);
    }
}
