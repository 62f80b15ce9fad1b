/*
 * Counts down to a fixed stop time on the main thread, calling onTick repeatedly and onFinish once
 * time is up. start fixes the stop time and posts the first tick, and the handler reposts itself
 * with each delay reduced by the time onTick took. start, cancel and handleMessage all lock the
 * timer, and the cancelled flag makes any later tick return at once.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountDownTimer {
    private static final int MSG_TICK = 1;
    private boolean cancelled = false;
    private final long countDownInterval;
    /**
     * Bound to the main looper, so onTick and onFinish run on the main thread whichever thread
     * calls start.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountDownTimer.this) {
                if (CountDownTimer.isCancelled(CountDownTimer.this)) {
                    return;
                }
                // Time left is measured against the fixed stop time rather than counted from
                // ticks, so late delivery does not pile up drift.
                long millisLeft = CountDownTimer.getStopTime(CountDownTimer.this) - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    CountDownTimer.this.onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    CountDownTimer.this.onTick(millisLeft);
                    long delay = SystemClock.elapsedRealtime() - lastTickStart;
                    // Last partial step: with 300 ms left, a 1000 ms interval and an onTick taking
                    // 50 ms, the delay is 250 ms; a negative result is clamped to 0 so the finish
                    // check comes at once.
                    if (millisLeft < CountDownTimer.getInterval(CountDownTimer.this)) {
                        delay = millisLeft - delay;
                        if (delay < 0) {
                            delay = 0;
                        }
                    } else {
                        // Example: interval 1000 and an onTick taking 2500 give -1500, which the
                        // loop below raises to 500.
                        delay = CountDownTimer.getInterval(CountDownTimer.this) - delay;
                        // Skip ticks that were missed while onTick was running.
                        while (delay < 0) {
                            delay += CountDownTimer.getInterval(CountDownTimer.this);
                        }
                    }
                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                }
            }
        }
    };
    private final long millisInFuture;
    /**
     * Set by start from elapsedRealtime in milliseconds and read by the handler to work out the
     * time left.
     */
    private long stopTimeMillis;

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public static boolean isCancelled(CountDownTimer countDownTimer) {
        return countDownTimer.cancelled;
    }

    public static long getStopTime(CountDownTimer countDownTimer) {
        return countDownTimer.stopTimeMillis;
    }

    public static long getInterval(CountDownTimer countDownTimer) {
        return countDownTimer.countDownInterval;
    }

    public final synchronized void cancel() {
        this.cancelled = true;
        this.handler.removeMessages(MSG_TICK);
    }

    public abstract void onFinish();

    public abstract void onTick(long millisUntilFinished);

    public void restart() {
        cancel();
        start();
    }

    public final synchronized CountDownTimer start() {
        this.cancelled = false;
        long duration = this.millisInFuture;
        // A zero or negative duration calls onFinish at once on the calling thread and posts no
        // message.
        if (duration <= 0) {
            onFinish();
            return this;
        }
        this.stopTimeMillis = SystemClock.elapsedRealtime() + this.millisInFuture;
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }
}
