/*
 * Rebuilds an ad group from a Bundle by delegating to the library's own AdGroup creator; the
 * shared INSTANCE holds no state.
 */
package ads.source;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;

public final class AdGroupBundleCreator implements Bundleable.Creator {
    public static final AdGroupBundleCreator INSTANCE = new AdGroupBundleCreator();

    public final Bundleable fromBundle(Bundle bundle) {
        return AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
    }
}
