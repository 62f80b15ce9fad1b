/*
 * Returns the file path of the database passed to apply, through one shared stateless instance.
 */
package app.room.wrap;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class GetPathFunction implements Function {
    public static final GetPathFunction INSTANCE = new GetPathFunction();

    @Override
    public final Object apply(Object _dbObj) {
        return ((SupportSQLiteDatabase)_dbObj).getPath();
    }
}
