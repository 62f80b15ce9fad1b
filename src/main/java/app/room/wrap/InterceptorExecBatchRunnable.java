/*
 * Runs one SQL statement on the held query-interceptor database, binding the values from a list.
 */
package app.room.wrap;

import androidx.room.QueryInterceptorDatabase;

import java.util.List;

public final class InterceptorExecBatchRunnable implements Runnable {
    public final QueryInterceptorDatabase database;

    public final String sql;

    public final List bindArgs;

    public InterceptorExecBatchRunnable(QueryInterceptorDatabase database, String sql, List bindArgs) {
        this.database = database;
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override
    public final void run() {
        // The list becomes an array only when run executes, so its contents at that moment are
        // what get bound.
        this.database.execSQL(this.sql, this.bindArgs.toArray());
    }
}
