/*
 * Gathers static entry points for reporting ad clicks, taps, playback-state updates and load
 * errors to an AdsLoader.EventListener.
 */
package ads.source;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class AdsEventNotifier {
    public static void notifyAdClicked(AdsLoader.EventListener listener) {
    }

    public static void notifyAdTapped(AdsLoader.EventListener listener) {
    }

    public static void notifyAdPlaybackState(AdsLoader.EventListener listener, AdPlaybackState adPlaybackState) {
    }

    /**
     * Every method body here is empty, so the listener and the passed state, exception or DataSpec
     * are neither read nor called.
     */
    public static void notifyAdLoadError(AdsLoader.EventListener listener, AdsMediaSource.AdLoadException adLoadException, DataSpec dataSpec) {
    }
}
