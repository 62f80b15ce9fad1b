package app.media;

import android.app.PendingIntent;
import android.os.Build;

public class PendingIntentFlags {
    public static int withImmutableFlag(int flags) {
        return applyPendingIntentFlag(flags, false);
    }

    /**
     * Below API 24 the flags pass through unchanged. The mutable flag is added only above API 30
     * and only when requested; otherwise FLAG_IMMUTABLE is ORed in.
     */
    public static int applyPendingIntentFlag(int flags, boolean useMutable) {
        int androidVersionCode = Build.VERSION.SDK_INT;
        if (androidVersionCode < Build.VERSION_CODES.N) {
            return flags;
        }
        return flags | (androidVersionCode > Build.VERSION_CODES.R && useMutable ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_IMMUTABLE);
    }
}
