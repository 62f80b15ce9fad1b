/*
 * Shows the app's popups through the XPopup library from one shared instance. Each method builds a
 * new view for the given context and shows it at once. For the custom dialogs, destroyOnDismiss
 * releases that view when it closes, so every call gets a fresh dialog. The methods differ mainly
 * in whether back press and outside touch may close the popup.
 */
package app.media;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.solrenia.seach.dialog.RatingDialog;
import com.solrenia.seach.dialog.RepairDialog;
import com.solrenia.seach.dialog.RepairTipDialog;
import com.solrenia.seach.dialog.RepairUploadDialog;
import com.solrenia.seach.dialog.RestoreDialog;
import com.solrenia.seach.dialog.TipDialog;
import com.solrenia.seach.util.ads.AdMobManager;

import ads.callback.GoogleBillingListener;
import com.lxj.xpopup.XPopup;

public class DialogManager {
    private static DialogManager instance;

    /**
     * The instance is created lazily on first call. The second null check, made under the class
     * lock, stops two threads that both saw null from creating two instances.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    public void showLoading(Context context, String loadingText, long closeTime) {
        // Neither back press nor outside touch closes the loading popup; delayDismiss closes it
        // after closeTime, so the caller decides how long it stays up.
        BasePopupView basePopupView = new XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading(loadingText);
        basePopupView.show();
        basePopupView.delayDismiss(closeTime);
    }

    public void showRatingDialog(Context context, boolean isRating) {
        RatingDialog dialog = new RatingDialog(context, isRating);
        XPopup.Builder builder = new XPopup.Builder(context);
        // An outside touch does not close the rating dialog, but back press still does.
        builder.destroyOnDismiss(true).enableDrag(false).dismissOnTouchOutside(false).asCustom(dialog).show();
    }

    public void showRepairDialog(Context context) {
        RepairDialog dialog = new RepairDialog(context);
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.destroyOnDismiss(true).enableDrag(false).asCustom(dialog).show();
    }

    public void showRepairTipDialog(Context context) {
        RepairTipDialog dialog = new RepairTipDialog(context);
        XPopup.Builder builder = new XPopup.Builder(context);
        // Neither back press nor outside touch closes this dialog.
        builder.dismissOnTouchOutside(false).dismissOnBackPressed(false).destroyOnDismiss(true).enableDrag(false).asCustom(dialog).show();
    }

    public void showRestoreDialog(Context context, String type, GoogleBillingListener.PurchaseCallback callback, AdMobManager.RewardEarnedListener rewardListener) {
        RestoreDialog dialog = new RestoreDialog(context, type, callback, rewardListener);
        XPopup.Builder builder = new XPopup.Builder(context);
        // The billing callback and the reward listener are handed to the dialog as they are; this
        // method does not call them.
        builder.destroyOnDismiss(true).enableDrag(false).asCustom(dialog).show();
    }

    public void showTipDialog(Context context, String title, String content, String btnOk, TipDialog.ConfirmListener listener) {
        TipDialog dialog = new TipDialog(context, title, content, btnOk, listener);
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.destroyOnDismiss(true).enableDrag(false).asCustom(dialog).show();
    }
    public void showRepairUploadDialog(Context context) {
        RepairUploadDialog dialog = new RepairUploadDialog(context);
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.destroyOnDismiss(true).enableDrag(false).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(dialog).show();
    }
}
