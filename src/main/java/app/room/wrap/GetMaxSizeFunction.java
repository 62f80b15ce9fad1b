/*
 * Reads the maximum size of the database passed to apply, boxed as a Long; one shared stateless
 * instance serves every call.
 */
package app.room.wrap;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class GetMaxSizeFunction implements Function {
    public static final GetMaxSizeFunction INSTANCE = new GetMaxSizeFunction();

    @Override
    public final Object apply(Object _dbObj) {
        return Long.valueOf(((SupportSQLiteDatabase)_dbObj).getMaximumSize());
    }
}
