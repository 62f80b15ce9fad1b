/*
 * Runs a prepared SupportSQLiteQuery on the held query-interceptor database and closes the
 * resulting cursor without reading it.
 */
package app.room.wrap;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class InterceptorRawQueryRunnable implements Runnable {
    public final QueryInterceptorDatabase database;

    public final SupportSQLiteQuery query;

    public final QueryInterceptorProgram program;

    public InterceptorRawQueryRunnable(QueryInterceptorDatabase database, SupportSQLiteQuery query, QueryInterceptorProgram program) {
        this.database = database;
        this.query = query;
        this.program = program;
    }

    @Override
    public final void run() {
        // Closing the cursor inside run means no rows are ever read and the cursor is released
        // before run returns.
        this.database.query(this.query).close();
    }
}
