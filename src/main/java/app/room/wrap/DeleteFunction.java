/*
 * Captures the arguments of a row delete so it can later run against whatever database object is
 * passed to apply.
 */
package app.room.wrap;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DeleteFunction implements Function {
    public final String table;

    public final String whereClause;

    public final Object[] whereArgs;

    public DeleteFunction(String table, String whereClause, Object[] whereArgs) {
        this.table = table;
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    @Override
    public final Object apply(Object _dbObj) {
        // Non-database arguments fail the cast; the deleted-row count is returned boxed as an
        // Integer.
        return ((SupportSQLiteDatabase)_dbObj).delete(
            this.table,
            this.whereClause,
            this.whereArgs
        );
    }
}
