package dash;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

/**
 * Holds the source so b can run later as a posted Runnable.
 */
public final class DashMediaSourceRefreshTask implements Runnable {
    public final DashMediaSource mediaSource;

    public DashMediaSourceRefreshTask(DashMediaSource dashMediaSource) {
        this.mediaSource = dashMediaSource;
    }

    public final void run() {
        this.mediaSource.b();
    }
}
