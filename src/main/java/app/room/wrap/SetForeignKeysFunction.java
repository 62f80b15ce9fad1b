/*
 * Turns foreign key constraint enforcement on or off, per the held flag, on the database passed to
 * apply.
 */
package app.room.wrap;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetForeignKeysFunction implements Function {
    public final boolean enabled;

    public SetForeignKeysFunction(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object apply(Object _dbObj) {
        ((SupportSQLiteDatabase)_dbObj).setForeignKeyConstraintsEnabled(this.enabled);
        // Always null because the setter returns nothing.
        return null;
    }
}
