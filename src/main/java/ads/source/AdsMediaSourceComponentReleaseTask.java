package ads.source;

import com.google.android.exoplayer2.source.ads.AdsMediaSource;

/**
 * Both fields are fixed at construction, so this task can be queued and run later.
 */
public final class AdsMediaSourceComponentReleaseTask implements Runnable {
    public final AdsMediaSource.ComponentListener listener;
    public final AdsMediaSource mediaSource;

    public AdsMediaSourceComponentReleaseTask(AdsMediaSource mediaSource, AdsMediaSource.ComponentListener componentListener) {
        this.mediaSource = mediaSource;
        this.listener = componentListener;
    }

    public final void run() {
        this.mediaSource.c(this.listener);
    }
}
