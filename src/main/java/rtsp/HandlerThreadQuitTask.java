/*
 * Wraps a HandlerThread so that running this task quits its looper, dropping any messages still
 * queued.
 */
package rtsp;

import android.os.HandlerThread;

public final class HandlerThreadQuitTask implements Runnable {
    public final HandlerThread thread;

    public HandlerThreadQuitTask(HandlerThread handlerThread) {
        this.thread = handlerThread;
    }

    public final void run() {
        this.thread.quit();
    }
}
