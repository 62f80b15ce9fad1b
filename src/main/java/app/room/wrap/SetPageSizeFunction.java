/*
 * Sets the held page size on the database passed to apply; the result is always null since the
 * setter returns nothing.
 */
package app.room.wrap;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetPageSizeFunction implements Function {
    public final long size;

    public SetPageSizeFunction(long size) {
        this.size = size;
    }

    @Override
    public final Object apply(Object _dbObj) {
        ((SupportSQLiteDatabase)_dbObj).setPageSize(this.size);
        return null;
    }
}
