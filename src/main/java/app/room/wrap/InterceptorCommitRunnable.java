/*
 * Wraps a setTransactionSuccessful call on the held query-interceptor database so it can be run
 * later as a Runnable.
 */
package app.room.wrap;

import androidx.room.QueryInterceptorDatabase;

public final class InterceptorCommitRunnable implements Runnable {
    public final QueryInterceptorDatabase database;

    public InterceptorCommitRunnable(QueryInterceptorDatabase database) {
        this.database = database;
    }

    @Override
    public final void run() {
        this.database.setTransactionSuccessful();
    }
}
