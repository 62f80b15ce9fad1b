/*
 * Executes each Runnable synchronously on the thread that calls execute, without queuing or
 * reordering.
 */
package hls.direct;

import java.util.concurrent.Executor;

public final class HlsDirectExecutor implements Executor {
    public static final HlsDirectExecutor INSTANCE = new HlsDirectExecutor();

    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
