/*
 * Clears the bound arguments of the held interceptor statement at the moment run is called, and
 * does nothing else.
 */
package app.room.wrap;

import androidx.room.QueryInterceptorStatement;

public final class StatementClearBindingsRunnable implements Runnable {
    public final QueryInterceptorStatement statement;

    public StatementClearBindingsRunnable(QueryInterceptorStatement statement) {
        this.statement = statement;
    }

    @Override
    public final void run() {
        this.statement.clearBindings();
    }
}
