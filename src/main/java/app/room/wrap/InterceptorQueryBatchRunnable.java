/*
 * Runs a query with list-supplied bind arguments on the held query-interceptor database and
 * discards the rows.
 */
package app.room.wrap;

import androidx.room.QueryInterceptorDatabase;

import java.util.List;

public final class InterceptorQueryBatchRunnable implements Runnable {
    public final QueryInterceptorDatabase database;

    public final String sql;

    public final List bindArgs;

    public InterceptorQueryBatchRunnable(QueryInterceptorDatabase database, String sql, List bindArgs) {
        this.database = database;
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override
    public final void run() {
        // The returned cursor is closed at once without reading any row, so no cursor outlives
        // run.
        this.database.query(this.sql, this.bindArgs.toArray()).close();
    }
}
