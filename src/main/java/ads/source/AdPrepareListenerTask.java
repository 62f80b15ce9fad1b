package ads.source;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;

/**
 * The fields are final, so run always passes the period id given at construction, whenever it
 * executes.
 */
public final class AdPrepareListenerTask implements Runnable {
    public final AdsMediaSource.AdPrepareListener listener;
    public final MediaSource.MediaPeriodId mediaPeriodId;

    public AdPrepareListenerTask(AdsMediaSource.AdPrepareListener adPrepareListener, MediaSource.MediaPeriodId mediaPeriodId) {
        this.listener = adPrepareListener;
        this.mediaPeriodId = mediaPeriodId;
    }

    public final void run() {
        this.listener.a(this.mediaPeriodId);
    }
}
