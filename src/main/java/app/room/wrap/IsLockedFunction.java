/*
 * Reports, boxed as a Boolean, whether the database passed to apply is locked by the calling
 * thread.
 */
package app.room.wrap;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class IsLockedFunction implements Function {
    public static final IsLockedFunction INSTANCE = new IsLockedFunction();

    @Override
    public final Object apply(Object _dbObj) {
        return Boolean.valueOf(((SupportSQLiteDatabase)_dbObj).isDbLockedByCurrentThread());
    }
}
