/*
 * Wraps a beginTransaction call on the held query-interceptor database so it can be run later as a
 * Runnable.
 */
package app.room.wrap;

import androidx.room.QueryInterceptorDatabase;

public final class InterceptorBeginRunnable implements Runnable {
    public final QueryInterceptorDatabase database;

    public InterceptorBeginRunnable(QueryInterceptorDatabase database) {
        this.database = database;
    }

    @Override
    public final void run() {
        this.database.beginTransaction();
    }
}
