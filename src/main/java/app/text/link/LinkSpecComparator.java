package app.text.link;

import androidx.core.text.util.LinkifyCompat;

import java.util.Comparator;

/**
 * Comparator for link specs.
 */
public final class LinkSpecComparator implements Comparator {
    public static final LinkSpecComparator INSTANCE = new LinkSpecComparator();

    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be LinkifyCompat.LinkSpec instances, or the cast throws
        // ClassCastException before any comparison.
        return LinkifyCompat._lambda$static$0(
            (LinkifyCompat.LinkSpec) first,
            (LinkifyCompat.LinkSpec) second
        );
    }
}
