/*
 * Interstitial-dismiss listener that keeps a RecycleBinActivity and an index fixed at
 * construction. On dismissal it passes that same index, together with the dismissed ad, to the
 * activity's onAdClosed.
 */
package app.ui;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.solrenia.seach.activity.RecycleBinActivity;
import com.solrenia.seach.util.ads.AdMobManager;

public final class InterstitialDismissCallback implements AdMobManager.InterstitialDismissListener {

    public final RecycleBinActivity activity;
    public final int index;


    public InterstitialDismissCallback(RecycleBinActivity activity, int index) {

        this.activity = activity;
        this.index = index;
    }


    @Override

    public final void onInterstitialDismissed(InterstitialAd ad) {

        this.activity.onAdClosed(this.index, ad);
    }
}
