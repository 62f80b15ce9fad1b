/*
 * Adapts a java.util.function.Predicate to the androidx Predicate type, casting each tested object
 * to a ClipData item first.
 */
package app.view.wrap;

import android.content.ClipData;

import androidx.core.util.Predicate;

public final class ClipItemPredicate implements Predicate {
    public final java.util.function.Predicate predicate;

    public ClipItemPredicate(java.util.function.Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object item) {
        return predicate.test((ClipData.Item) item);
    }
}
