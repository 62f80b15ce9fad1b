package extra.logging;

import android.content.Context;

import app.media.AnalyticsLogger;

/**
 * The app's event facade: init once with the application, then log events by name through
 * AnalyticsLogger.
 */
public final class EventLogger {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void log(String event) {
        AnalyticsLogger.logEvent(appContext, event);
    }
}
