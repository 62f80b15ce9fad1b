/*
 * Static helpers shared across the app: one jdeferred task queue, a main-looper Handler that lets
 * any thread post UI work now or after a delay, dp-to-pixel conversion and a sleep that swallows
 * interrupts.
 */
package app.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

import org.jdeferred2.impl.DefaultDeferredManager;

public class UiUtil {

    private static final DefaultDeferredManager taskQueue = new DefaultDeferredManager();
    /**
     * Looper.getMainLooper works from any thread, so runOnMainThread and runDelayed may be called
     * from background threads.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DefaultDeferredManager getTaskQueue() {
        return taskQueue;
    }
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
                .getDisplayMetrics());
    }

    public static void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void runDelayed(long delay, Runnable runnable) {
        mainHandler.postDelayed(runnable, delay);
    }

    /**
     * An interrupt is printed and swallowed; the interrupt flag stays cleared and the caller
     * simply resumes early.
     */
    public static void sleepQuietly(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
