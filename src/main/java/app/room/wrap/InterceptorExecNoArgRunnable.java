/*
 * Runs one SQL statement without bind arguments on the held query-interceptor database when run is
 * called; nothing is returned.
 */
package app.room.wrap;

import androidx.room.QueryInterceptorDatabase;

public final class InterceptorExecNoArgRunnable implements Runnable {
    public final QueryInterceptorDatabase database;

    public final String sql;

    public InterceptorExecNoArgRunnable(QueryInterceptorDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    @Override
    public final void run() {
        this.database.execSQL(this.sql);
    }
}
