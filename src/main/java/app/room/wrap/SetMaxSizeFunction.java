/*
 * Requests the held maximum size on the database passed to apply and returns the size the database
 * reports back, boxed as a Long.
 */
package app.room.wrap;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetMaxSizeFunction implements Function {
    public final long size;

    public SetMaxSizeFunction(long size) {
        this.size = size;
    }

    @Override
    public final Object apply(Object _dbObj) {
        return ((SupportSQLiteDatabase)_dbObj).setMaximumSize(
            this.size
        );
    }
}
