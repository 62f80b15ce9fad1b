/*
 * Runs each task at once on the caller's thread, so its exceptions reach the execute caller.
 */
package dash.direct;

import java.util.concurrent.Executor;

public final class DashDirectExecutor implements Executor {
    public static final DashDirectExecutor INSTANCE = new DashDirectExecutor();

    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
