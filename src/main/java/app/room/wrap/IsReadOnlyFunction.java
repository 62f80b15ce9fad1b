/*
 * Reports, boxed as a Boolean, whether the database passed to apply is open read-only.
 */
package app.room.wrap;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class IsReadOnlyFunction implements Function {
    public static final IsReadOnlyFunction INSTANCE = new IsReadOnlyFunction();

    @Override
    public final Object apply(Object _dbObj) {
        return Boolean.valueOf(((SupportSQLiteDatabase)_dbObj).isReadOnly());
    }
}
