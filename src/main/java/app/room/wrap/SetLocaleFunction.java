/*
 * Sets the held locale on the database passed to apply and always returns null, since setLocale
 * has no result.
 */
package app.room.wrap;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Locale;

public final class SetLocaleFunction implements Function {
    public final Locale locale;

    public SetLocaleFunction(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final Object apply(Object _dbObj) {
        ((SupportSQLiteDatabase)_dbObj).setLocale(this.locale);
        return null;
    }
}
