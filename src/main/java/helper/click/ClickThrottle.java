package helper.click;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Click throttle: mark(tag) records when a tag's action ran; isThrottled tells whether that was
 * less than the given time ago.
 */
public class ClickThrottle {

    private static final Map<String, Long> marks = new HashMap<>();

    public static boolean isThrottled(TimeUnit unit, long duration, String tag) {
        Long last = marks.get(tag);
        return last != null && SystemClock.elapsedRealtime() - last < unit.toMillis(duration);
    }

    public static void mark(String tag) {
        marks.put(tag, SystemClock.elapsedRealtime());
    }
}
