package ads.source;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;

/**
 * Both fields are final, so run hands the listener exactly the state object captured at
 * construction.
 */
public final class ComponentListenerAdStateTask implements Runnable {
    public final AdPlaybackState adPlaybackState;
    public final AdsMediaSource.ComponentListener listener;

    public ComponentListenerAdStateTask(AdsMediaSource.ComponentListener componentListener, AdPlaybackState adPlaybackState) {
        this.listener = componentListener;
        this.adPlaybackState = adPlaybackState;
    }

    public final void run() {
        this.listener.a(this.adPlaybackState);
    }
}
