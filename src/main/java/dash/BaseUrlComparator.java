package dash;

import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;

import java.util.Comparator;

/**
 * This is a raw Comparator, so both arguments are cast to BaseUrl and anything else throws
 * ClassCastException.
 */
public final class BaseUrlComparator implements Comparator {
    public static final BaseUrlComparator INSTANCE = new BaseUrlComparator();

    public final int compare(Object first, Object second) {
        return BaseUrlExclusionList.a((BaseUrl) first, (BaseUrl) second);
    }
}
