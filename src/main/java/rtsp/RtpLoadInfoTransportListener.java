package rtsp;

import com.google.android.exoplayer2.source.rtsp.RtpDataChannel;
import com.google.android.exoplayer2.source.rtsp.RtpDataLoadable;
import com.google.android.exoplayer2.source.rtsp.RtspMediaPeriod;

/**
 * Adapts RtpLoadInfo to the loader's event listener, forwarding each transport-ready event with
 * its channel unchanged.
 */
public final class RtpLoadInfoTransportListener implements RtpDataLoadable.EventListener {
    public final RtspMediaPeriod.RtpLoadInfo loadInfo;

    public RtpLoadInfoTransportListener(RtspMediaPeriod.RtpLoadInfo rtpLoadInfo) {
        this.loadInfo = rtpLoadInfo;
    }

    public final void onTransportReady(String transport, RtpDataChannel rtpDataChannel) {
        this.loadInfo.a(transport, rtpDataChannel);
    }
}
