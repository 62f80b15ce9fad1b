// Stand-in for the analytics SDK's LogHelper (base.util.log.core), a service not rebuilt here: it only writes to the device log.
package base.util.log.core;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {
    }

    public static void logTag(String tag, String key, String value) {
        Log.d(tag, key + ": " + value);
    }
}
