package app.media;

import android.app.PendingIntent;
import android.os.Build;

public class PendingIntentFlags {
    public static int withImmutableFlag(int flags) {
        return applyPendingIntentFlag(flags, false);
    }

    /**
     * Below API 24 the flags pass through unchanged. The mutable flag is added only above API 30
     * and only when requested; otherwise the fixed bit is ORed in.
     */
    public static int applyPendingIntentFlag(int flags, boolean useMutable) {
        int androidVersionCode = Build.VERSION.SDK_INT;
        if (androidVersionCode < 24) {
            return flags;
        }
        return flags | (androidVersionCode > 30 && useMutable ? PendingIntent.FLAG_MUTABLE : 67108864);
    }
}
