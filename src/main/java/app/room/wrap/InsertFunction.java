/*
 * Captures a table, a conflict algorithm and the column values of a single insert to run later on
 * the database passed to apply.
 */
package app.room.wrap;

import android.content.ContentValues;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class InsertFunction implements Function {
    public final String table;

    public final int conflictAlgorithm;

    public final ContentValues values;

    public InsertFunction(String table, int conflictAlgorithm, ContentValues values) {
        this.table = table;
        this.conflictAlgorithm = conflictAlgorithm;
        this.values = values;
    }

    @Override
    public final Object apply(Object _dbObj) {
        // The row id returned by insert is boxed as a Long before it leaves apply.
        return ((SupportSQLiteDatabase)_dbObj).insert(
            this.table,
            this.conflictAlgorithm,
            this.values
        );
    }
}
