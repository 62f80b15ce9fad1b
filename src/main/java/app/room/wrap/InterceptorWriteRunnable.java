/*
 * Runs a prepared SupportSQLiteQuery on the held query-interceptor database through the
 * two-argument query overload and closes the cursor unread.
 */
package app.room.wrap;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class InterceptorWriteRunnable implements Runnable {
    public final QueryInterceptorDatabase database;

    public final SupportSQLiteQuery query;

    public final QueryInterceptorProgram program;

    public InterceptorWriteRunnable(QueryInterceptorDatabase database, SupportSQLiteQuery query, QueryInterceptorProgram program) {
        this.database = database;
        this.query = query;
        this.program = program;
    }

    @Override
    public final void run() {
        // The second argument is passed as null, so the call goes out with no cancellation signal.
        this.database.query(this.query, null).close();
    }
}
