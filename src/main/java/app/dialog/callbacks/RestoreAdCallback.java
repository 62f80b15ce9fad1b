/*
 * Adapts the ad manager's reward callback to RestoreDialog: each earned reward's AdUnit is passed
 * unchanged to notifyRewardListener.
 */
package app.dialog.callbacks;

import com.solrenia.seach.dialog.RestoreDialog;
import com.solrenia.seach.util.ads.AdMobManager;

import ads.unit.AdUnit;

/**
 * Forwards the earned reward to the restore dialog.
 */
public final class RestoreAdCallback implements AdMobManager.RewardEarnedListener {
	public final RestoreDialog dialog;

	public RestoreAdCallback(RestoreDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onRewardEarned(AdUnit adUnit) {
		dialog.notifyRewardListener(adUnit);
	}
}
