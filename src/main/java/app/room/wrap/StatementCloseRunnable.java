/*
 * Closes the held interceptor statement when run is called, so the close happens wherever the
 * Runnable is executed.
 */
package app.room.wrap;

import androidx.room.QueryInterceptorStatement;

public final class StatementCloseRunnable implements Runnable {
    public final QueryInterceptorStatement statement;

    public StatementCloseRunnable(QueryInterceptorStatement statement) {
        this.statement = statement;
    }

    @Override
    public final void run() {
        this.statement.close();
    }
}
