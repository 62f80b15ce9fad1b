/*
 * Restores a whole AdPlaybackState from a Bundle by handing it to the library's AdPlaybackState
 * creator; the single INSTANCE is stateless and can be shared.
 */
package ads.source;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;

public final class AdPlaybackStateBundleCreator implements Bundleable.Creator {
    public static final AdPlaybackStateBundleCreator INSTANCE = new AdPlaybackStateBundleCreator();

    public final Bundleable fromBundle(Bundle bundle) {
        return AdPlaybackState.CREATOR.fromBundle(bundle);
    }
}
