package rtsp;

import com.google.android.exoplayer2.source.rtsp.RtpPacketReorderingQueue;

import java.util.Comparator;

/**
 * This is a raw Comparator, so both arguments must be RtpPacketContainer or the casts throw
 * ClassCastException.
 */
public final class RtpPacketComparator implements Comparator {
    public static final RtpPacketComparator INSTANCE = new RtpPacketComparator();

    public final int compare(Object first, Object second) {
        return RtpPacketReorderingQueue._lambda$new$0((RtpPacketReorderingQueue.RtpPacketContainer) first, (RtpPacketReorderingQueue.RtpPacketContainer) second);
    }
}
