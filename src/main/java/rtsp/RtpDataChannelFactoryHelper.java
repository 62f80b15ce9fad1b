package rtsp;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.rtsp.RtpDataChannel;

public final class RtpDataChannelFactoryHelper {
    /**
     * Always returns null, whatever factory is passed, so callers must handle a null result.
     */
    @Nullable
    public static RtpDataChannel.Factory wrapDataChannelFactory(RtpDataChannel.Factory factory) {
        return null;
    }
}
