/*
 * Captures every argument of one row update, from table and conflict algorithm to values and a
 * where clause with its arguments, to run later on the database passed to apply.
 */
package app.room.wrap;

import android.content.ContentValues;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class UpdateFunction implements Function {
    public final String table;

    public final int conflictAlgorithm;

    public final ContentValues values;

    public final String whereClause;

    public final Object[] whereArgs;

    public UpdateFunction(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) {
        this.table = table;
        this.conflictAlgorithm = conflictAlgorithm;
        this.values = values;
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    @Override
    public final Object apply(Object _dbObj) {
        // The count of updated rows comes back boxed as an Integer; a non-database argument fails
        // the cast first.
        return ((SupportSQLiteDatabase)_dbObj).update(
            this.table,
            this.conflictAlgorithm,
            this.values,
            this.whereClause,
            this.whereArgs
        );
    }
}
