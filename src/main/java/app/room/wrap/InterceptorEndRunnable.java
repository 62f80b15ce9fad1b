/*
 * Wraps an endTransaction call on the held query-interceptor database so it can be run later as a
 * Runnable.
 */
package app.room.wrap;

import androidx.room.QueryInterceptorDatabase;

public final class InterceptorEndRunnable implements Runnable {
    public final QueryInterceptorDatabase database;

    public InterceptorEndRunnable(QueryInterceptorDatabase database) {
        this.database = database;
    }

    @Override
    public final void run() {
        this.database.endTransaction();
    }
}
