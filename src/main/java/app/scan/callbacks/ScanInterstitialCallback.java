/*
 * Keeps the clicked view, tag and position so that, when the ad manager reports the interstitial
 * dismissed, openFileWithAd runs with those values and the received InterstitialAd. Its fields are
 * final, so each click needs its own instance.
 */
package app.scan.callbacks;

import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.solrenia.seach.fragment.ScanBaseFragment;
import com.solrenia.seach.util.ads.AdMobManager;

/**
 * Opens the file in the fragment once the interstitial ad callback arrives.
 */
public final class ScanInterstitialCallback implements AdMobManager.InterstitialDismissListener {
	public final ScanBaseFragment fragment;

	public final View view;

	public final String tag;

	public final int position;

	public ScanInterstitialCallback(ScanBaseFragment fragment, View view, String tag,
			int position) {
		this.fragment = fragment;
		this.view = view;
		this.tag = tag;
		this.position = position;
	}

	@Override
	public final void onInterstitialDismissed(InterstitialAd ad) {
		fragment.openFileWithAd(view, tag, position, ad);
	}
}
