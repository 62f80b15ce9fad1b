package rtsp;

import com.google.android.exoplayer2.source.rtsp.RtspMediaPeriod;

public final class RtspListenerHelper {
    /**
     * The body is empty, so the listener passed in is never called.
     */
    public static void handleListenerEvent(RtspMediaPeriod.Listener listener) {
    }
}
