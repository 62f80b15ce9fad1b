package rtsp;

import com.google.android.exoplayer2.source.rtsp.RtspMessageChannel;

import java.util.List;

/**
 * Both methods return at once without calling the listener or using the error.
 */
public final class RtspMessageChannelHelper {
    public static void notifyChannelError(RtspMessageChannel.MessageListener messageListener, Exception error) {
    }

    public static void notifyMessagesFailed(RtspMessageChannel.MessageListener messageListener, List list, Exception error) {
    }
}
