package hls;

import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper;

/**
 * Wraps the static call b so it can be posted as a Runnable.
 */
public final class HlsSampleStreamWrapperTaskTwo implements Runnable {
    public final HlsSampleStreamWrapper wrapper;

    public HlsSampleStreamWrapperTaskTwo(HlsSampleStreamWrapper hlsSampleStreamWrapper) {
        this.wrapper = hlsSampleStreamWrapper;
    }

    public final void run() {
        HlsSampleStreamWrapper.b(this.wrapper);
    }
}
