/*
 * Executes the held interceptor statement when run is called, so execution happens wherever the
 * Runnable is dispatched.
 */
package app.room.wrap;

import androidx.room.QueryInterceptorStatement;

public final class StatementExecuteRunnable implements Runnable {
    public final QueryInterceptorStatement statement;

    public StatementExecuteRunnable(QueryInterceptorStatement statement) {
        this.statement = statement;
    }

    @Override
    public final void run() {
        this.statement.execute();
    }
}
