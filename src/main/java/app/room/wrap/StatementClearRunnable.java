/*
 * Calls clearBindings on the held interceptor statement when run executes, removing any arguments
 * bound to it so far.
 */
package app.room.wrap;

import androidx.room.QueryInterceptorStatement;

public final class StatementClearRunnable implements Runnable {
    public final QueryInterceptorStatement statement;

    public StatementClearRunnable(QueryInterceptorStatement statement) {
        this.statement = statement;
    }

    @Override
    public final void run() {
        this.statement.clearBindings();
    }
}
