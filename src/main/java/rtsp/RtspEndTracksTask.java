package rtsp;

import com.google.android.exoplayer2.source.rtsp.RtspMediaPeriod;

/**
 * Wraps the endTracks static call so it can run later as a Runnable.
 */
public final class RtspEndTracksTask implements Runnable {
    public final RtspMediaPeriod mediaPeriod;

    public RtspEndTracksTask(RtspMediaPeriod rtspMediaPeriod) {
        this.mediaPeriod = rtspMediaPeriod;
    }

    public final void run() {
        RtspMediaPeriod.InternalListener._lambda$endTracks$0(this.mediaPeriod);
    }
}
