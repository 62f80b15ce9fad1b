package app.room.wrap;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Holds one SQL statement with bind arguments and runs it on the database passed to apply.
 */
public final class ExecSqlFunction implements Function {
    public final String sql;

    public final Object[] bindArgs;

    public ExecSqlFunction(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override
    public final Object apply(Object _dbObj) {
        ((SupportSQLiteDatabase)_dbObj).execSQL(this.sql, this.bindArgs);
        // execSQL yields nothing, so the function result is always null.
        return null;
    }
}
