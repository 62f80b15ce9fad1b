/*
 * Adapts an Android Handler to the Executor interface so each submitted task is posted to that
 * handler's thread.
 */
package app.emoji.init;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Wraps a handler into an executor
 */
public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
