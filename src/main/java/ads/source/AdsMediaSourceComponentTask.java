package ads.source;

import com.google.android.exoplayer2.source.ads.AdsMediaSource;

/**
 * Both fields are final and fixed at construction, so the task can be posted now and run later.
 */
public final class AdsMediaSourceComponentTask implements Runnable {
    public final AdsMediaSource.ComponentListener listener;
    public final AdsMediaSource mediaSource;

    public AdsMediaSourceComponentTask(AdsMediaSource mediaSource, AdsMediaSource.ComponentListener componentListener) {
        this.mediaSource = mediaSource;
        this.listener = componentListener;
    }

    public final void run() {
        this.mediaSource.b(this.listener);
    }
}
