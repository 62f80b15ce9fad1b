package dash;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

/**
 * Holds the source fixed at construction for a deferred static call.
 */
public final class DashMediaSourceStaticTask implements Runnable {
    public final DashMediaSource mediaSource;

    public DashMediaSourceStaticTask(DashMediaSource dashMediaSource) {
        this.mediaSource = dashMediaSource;
    }

    public final void run() {
        DashMediaSource.a(this.mediaSource);
    }
}
