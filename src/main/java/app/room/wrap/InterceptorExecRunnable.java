/*
 * Wraps a single argument-free execSQL call on the held query-interceptor database so it executes
 * only when run is called.
 */
package app.room.wrap;

import androidx.room.QueryInterceptorDatabase;

public final class InterceptorExecRunnable implements Runnable {
    public final QueryInterceptorDatabase database;

    public final String sql;

    public InterceptorExecRunnable(QueryInterceptorDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    @Override
    public final void run() {
        this.database.execSQL(this.sql);
    }
}
