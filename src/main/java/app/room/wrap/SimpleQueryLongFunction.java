/*
 * Executes a compiled statement passed to apply and returns its single long result boxed, from one
 * shared stateless instance.
 */
package app.room.wrap;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SimpleQueryLongFunction implements Function {
    public static final SimpleQueryLongFunction INSTANCE = new SimpleQueryLongFunction();

    @Override
    public final Object apply(Object stmt) {
        return Long.valueOf(((SupportSQLiteStatement)stmt).simpleQueryForLong());
    }
}
