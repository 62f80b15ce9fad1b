package rtsp;

import com.google.android.exoplayer2.source.rtsp.RtspMediaPeriod;

/**
 * Wraps the upstream-format static call so it can run later as a posted Runnable.
 */
public final class RtspUpstreamFormatTask implements Runnable {
    public final RtspMediaPeriod mediaPeriod;

    public RtspUpstreamFormatTask(RtspMediaPeriod rtspMediaPeriod) {
        this.mediaPeriod = rtspMediaPeriod;
    }

    public final void run() {
        RtspMediaPeriod.InternalListener._lambda$onUpstreamFormatChanged$1(this.mediaPeriod);
    }
}
