/*
 * Runs the database integrity check on the object passed to apply and returns the outcome boxed as
 * a Boolean.
 */
package app.room.wrap;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class IntegrityCheckFunction implements Function {
    public static final IntegrityCheckFunction INSTANCE = new IntegrityCheckFunction();

    @Override
    public final Object apply(Object _dbObj) {
        return Boolean.valueOf(((SupportSQLiteDatabase)_dbObj).isDatabaseIntegrityOk());
    }
}
