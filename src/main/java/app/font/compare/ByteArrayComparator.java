package app.font.compare;

import androidx.core.provider.FontProvider;

import java.util.Comparator;

/**
 * Comparator comparing byte array
 */
public final class ByteArrayComparator implements Comparator {
    public static final ByteArrayComparator INSTANCE = new ByteArrayComparator();

    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be byte arrays; any other type throws ClassCastException before
        // comparing.
        return FontProvider._lambda$static$0(
            (byte[]) first,
            (byte[]) second
        );
    }
}
