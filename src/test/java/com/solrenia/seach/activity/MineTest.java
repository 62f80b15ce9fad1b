/*
 * Drives the Mine area under Robolectric: the upgrade and purchase pages, settings, share and
 * rating dialogs, the refund mail, and the home screen's back dialog. The helpers click a view and
 * then idle the main looper so posted work runs. They also reach the custom view of the latest
 * dialog and take the next activity start recorded on the application, which is how each test
 * follows navigation. Purchases are simulated by handing hand-built Purchase records to
 * AdFlowManager's update callback, and results are read back from ControllerModel's flags.
 */
package com.solrenia.seach.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.game.humpbackwhale.recover.master.R;
import com.lxj.xpopup.XPopup;
import com.orhanobut.hawk.Hawk;
import com.solrenia.seach.MainActivity;
import com.solrenia.seach.dialog.ApplyDialog;
import com.solrenia.seach.dialog.CancelSubsDialog;
import com.solrenia.seach.dialog.MoreDialog;
import com.solrenia.seach.dialog.RatingDialog;
import com.solrenia.seach.dialog.RefundDialog;
import com.solrenia.seach.model.ControllerModel;

import butterknife.internal.Clicks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import ads.callback.AdFlowManager;
import ads.callback.GoogleBillingListener;

/** Mine, settings, the subscription pages over the billing manager, and the help dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void enableClicks() {
        // Each test clicks several views with no pause between them, so the debounce flag is reset
        // before every test.
        Clicks.enable();
    }
    /**
     * The store page expected both in the share text and as the rate link; it embeds the app's
     * package id.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.game.humpbackwhale.recover.master";

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs what the click posted to the main looper, such as an activity start or a
        // popup, before the test asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The popup shown last, and a click on one of its views. */
    private static View popup() {
        // The custom popup view is the first child of the latest dialog's content frame. The tests
        // check its class and find its buttons there.
        return ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void clickInPopup(int id) {
        popup().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        // Reading the application's shadow sees starts made from any activity or dialog context.
        // Each call takes the intent it returns off the queue, so the next call returns the
        // following start, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Purchase purchase(String sku, String orderId) throws Exception {
        // Builds the JSON the billing library parses into a Purchase: the given order id and sku,
        // purchaseState 1, token t and acknowledged, with an empty signature.
        return new Purchase("{\"orderId\":\"" + orderId + "\",\"productIds\":[\"" + sku
                + "\"],\"purchaseState\":1,\"purchaseToken\":\"t\",\"acknowledged\":true}", "");
    }

    @Test
    public void upgradeBuysThroughBillingAndOnlyAStorePurchasePays() throws Exception {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.main_mine);
        MineActivity mine = Robolectric.buildActivity(MineActivity.class, nextStarted()).setup().get();
        click(mine, R.id.upgrade_button);
        ActivityController<PurchaseActivity> page = Robolectric.buildActivity(PurchaseActivity.class, nextStarted()).setup();

        // With no store the purchases of both plans end unpaid, and close offers the trial page.
        click(page.get(), R.id.btn_Pur);
        click(page.get(), R.id.btnSubannual);
        assertFalse(ControllerModel.isSubsAnnual() || ControllerModel.isSubsFree());
        click(page.get(), R.id.btnClose);
        Intent trial = nextStarted();
        assertEquals(FreeThreeDayActivity.class.getName(), trial.getComponent().getClassName());
        // The trial page learns through the isFrom extra "refundPur" that it was reached by
        // closing the purchase page.
        assertEquals("refundPur", trial.getStringExtra("isFrom"));
        // Each page is destroyed before the next one is built, so only the newest page is open
        // when purchase updates are delivered below.
        page.destroy();
        ActivityController<FreeThreeDayActivity> free = Robolectric.buildActivity(FreeThreeDayActivity.class, trial).setup();
        click(free.get(), R.id.btnSubFree);
        assertFalse(ControllerModel.isSubsFree());
        free.destroy();

        // The store reports a purchase of each plan: its flag is set and the page closes.
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        page = Robolectric.buildActivity(PurchaseActivity.class).setup();
        click(page.get(), R.id.btn_Pur);
        // btn_Pur is paired with the restore_data_annual sku and sets only the annual flag.
        // btnSubannual below is paired with restore_data_free, which sets the free flag.
        AdFlowManager.getInstance().onPurchasesUpdated(ok, Collections.singletonList(purchase("restore_data_annual", "GPA.1")));
        assertTrue(ControllerModel.isSubsAnnual());
        assertFalse(ControllerModel.isSubsFree());
        assertTrue(page.get().isFinishing());
        page.destroy();
        page = Robolectric.buildActivity(PurchaseActivity.class).setup();
        click(page.get(), R.id.btnSubannual);
        AdFlowManager.getInstance().onPurchasesUpdated(ok, Collections.singletonList(purchase("restore_data_free", "GPA.2")));
        assertTrue(ControllerModel.isSubsFree());

        // Subscribed: close opens no trial page, and Mine's upgrade is off.
        click(page.get(), R.id.btnClose);
        // Null means no activity was started at all, not just that the trial page was skipped.
        assertNull(nextStarted());
        page.destroy();
        mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // A freshly built Mine reads the subscription flag set above, so its upgrade button comes
        // up disabled.
        assertFalse(mine.findViewById(R.id.upgrade_button).isEnabled());
    }

    @Test
    public void settingsNotifySwitchPersistsAndCancelSubscriptionRoutes() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        click(mine, R.id.setting_layout);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, nextStarted()).setup().get();
        assertEquals("v160", ((TextView) settings.findViewById(R.id.setting_version_code)).getText().toString());

        // The notify setting starts on in a fresh test, and each click on the switch flips and
        // stores it.
        assertTrue(ControllerModel.getSetNotify());
        click(settings, R.id.setting_notify_switch);
        assertFalse(ControllerModel.getSetNotify());
        // A second settings screen built after the change must show the closed-switch drawable.
        // This shows the value was stored, not just held by the first screen.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ImageView icon = again.findViewById(R.id.setting_notify_switch);
        assertEquals(R.drawable.ic_notify_switch_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(again, R.id.setting_notify_switch);
        assertTrue(ControllerModel.getSetNotify());

        // Unsubscribed: the dialog's manage opens the store's list of subscriptions, upgrade the purchase page.
        click(settings, R.id.setting_cancel_subs);
        assertTrue(popup() instanceof CancelSubsDialog);
        clickInPopup(R.id.dialog_manage);
        Intent manage = nextStarted();
        assertEquals(Intent.ACTION_VIEW, manage.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", manage.getDataString());
        click(settings, R.id.setting_cancel_subs);
        clickInPopup(R.id.dialog_upgrade);
        assertEquals(PurchaseActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Subscribed (the test's own setter): the plan's own page opens at once.
        ControllerModel.setSubsFree(true);
        click(settings, R.id.setting_cancel_subs);
        // The plan page link carries the free plan's sku and the package id as query parameters.
        assertTrue(nextStarted().getDataString().contains("sku=restore_data_free&package=com.game.humpbackwhale.recover.master"));

        click(settings, R.id.setting_feedback);
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
    }

    @Test
    public void mineSharesAndRatesThroughTheHelpDialogs() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        click(mine, R.id.more_layout);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser, and the wrapped intent carries the store page as its text.
        assertEquals(STORE_PAGE, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Dislike leads to MoreDialog type 2, whose go opens the store's list of the publisher's apps.
        click(mine, R.id.rating_layout);
        assertTrue(popup() instanceof RatingDialog);
        clickInPopup(R.id.btn_NoLike);
        assertTrue(popup() instanceof MoreDialog);
        clickInPopup(R.id.btn_Go);
        // Only the search prefix is asserted; the publisher query after pub: is left unchecked.
        assertTrue(nextStarted().getDataString().startsWith("https://play.google.com/store/search?q=pub:"));
        // Closing MoreDialog after a dislike leaves the rated flag false, so the next rating click
        // shows RatingDialog again.
        clickInPopup(R.id.btn_Close);
        assertFalse(ControllerModel.isRating());

        // Like marks rated and opens the store page; rating again only thanks.
        click(mine, R.id.rating_layout);
        clickInPopup(R.id.btn_Like);
        assertTrue(ControllerModel.isRating());
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());
        // The current popup is kept so the check below can show that rating after rating opens no
        // new dialog, only the mine_is_rating toast.
        View shown = popup();
        click(mine, R.id.rating_layout);
        assertEquals(shown, popup());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(mine.getString(R.string.mine_is_rating), toast.getText().toString());
    }

    @Test
    public void refundMailCarriesTheRecordedOrderThenApply() throws Exception {
        // The store's purchase callback records the order id; the price is stored under the sku.
        new GoogleBillingListener(null).shouldAcknowledge(purchase("restore_data_annual", "GPA.7"), true);
        // The price is stored in Hawk under the sku name itself, and the refund mail body must
        // contain it.
        Hawk.put("restore_data_annual", "$9.99");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // The refund dialog is shown straight on Mine through XPopup, the same builder the other
        // popups use.
        new XPopup.Builder(mine).asCustom(new RefundDialog(mine)).show();
        clickInPopup(R.id.btn_Refund);
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("GPA.7"));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("$9.99"));
        assertTrue(popup() instanceof ApplyDialog);
    }

    @Test
    public void homeBackAsksWithMoreDialogAndItsCloseLeaves() {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back on home does not finish the activity. It shows MoreDialog with the more_title text,
        // and only that dialog's close button finishes home.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(home.getString(R.string.more_title), ((TextView) popup().findViewById(R.id.more_title)).getText().toString());
        clickInPopup(R.id.btn_Close);
        assertTrue(home.isFinishing());
    }
}
