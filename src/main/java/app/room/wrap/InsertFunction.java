package app.room.wrap;

import android.content.ContentValues;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Holds table, conflict algorithm and values for a later call; the ContentValues object is kept by
 * reference, so changes made before apply are seen.
 */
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
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$insert$4(
            this.table,
            this.conflictAlgorithm,
            this.values,
            (SupportSQLiteDatabase)_dbObj
        );
    }
}
