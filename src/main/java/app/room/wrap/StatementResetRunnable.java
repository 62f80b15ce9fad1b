/*
 * When run is called, clears the bound arguments of the held interceptor statement through
 * clearBindings.
 */
package app.room.wrap;

import androidx.room.QueryInterceptorStatement;

public final class StatementResetRunnable implements Runnable {
    public final QueryInterceptorStatement statement;

    public StatementResetRunnable(QueryInterceptorStatement statement) {
        this.statement = statement;
    }

    @Override
    public final void run() {
        this.statement.clearBindings();
    }
}
