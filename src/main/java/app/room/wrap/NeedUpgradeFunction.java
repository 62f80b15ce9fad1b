/*
 * Asks the database passed to apply whether its version is below the held version, returning the
 * answer boxed as a Boolean.
 */
package app.room.wrap;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class NeedUpgradeFunction implements Function {
    public final int version;

    public NeedUpgradeFunction(int version) {
        this.version = version;
    }

    @Override
    public final Object apply(Object _dbObj) {
        return ((SupportSQLiteDatabase)_dbObj).needUpgrade(
            this.version
        );
    }
}
