package app.room.wrap;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Holds one SQL statement without bind arguments and runs it on the database passed to apply.
 */
public final class ExecSqlNoArgsFunction implements Function {
    public final String sql;

    public ExecSqlNoArgsFunction(String sql) {
        this.sql = sql;
    }

    @Override
    public final Object apply(Object _dbObj) {
        ((SupportSQLiteDatabase)_dbObj).execSQL(this.sql);
        // Always null, since execSQL yields no result.
        return null;
    }
}
