/*
 * Checks the contacts, call log and SMS screens opened from the home screen against rows served by
 * Rows providers registered under the contacts and call log authorities and "sms". Each test
 * grants or withholds the read permissions, fills the providers through deviceRows, opens a screen
 * through open and reads the rc_list rows. Rows are read after a forced measure and layout, and
 * text flattens each row's texts. Without ControllerModel's in-app flag, names and numbers are
 * masked and a tap shows an unlock dialog. With the flag they appear in full, and a tap opens a
 * detail screen or expands the SMS list. One test passes a purchase to AdFlowManager, and another
 * calls the permission callback by hand.
 */
package com.solrenia.seach.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.callback.AdFlowManager;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.MainActivity;
import com.solrenia.seach.model.ControllerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Contacts, call logs and SMS: the device's rows come from small providers registered here. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {

    /**
     * T2 and T3 lie 3 and 10 days of 86,400,000 ms before T1, so each falls on a different
     * yyyy-MM-dd day.
     */
    private static final long T1 = 1700000000000L, T2 = T1 - 86400000L * 3, T3 = T1 - 86400000L * 10;

    /** A provider answering every query with its rows, in the columns asked for. */
    public static class Rows extends ContentProvider {
        /**
         * One map per row, kept in insertion order; query returns rows in that order whatever sort
         * is asked for, so rows are added newest first.
         */
        final List<Map<String, Object>> rows = new ArrayList<>();

        /**
         * Takes column names and values in turn, e.g. add("number", "5551234", "date", 5) gives
         * one row with two columns; an odd count throws ArrayIndexOutOfBoundsException and a key
         * that is not a String throws ClassCastException. It returns this so calls chain.
         */
        Rows add(Object... keyValues) {
            Map<String, Object> row = new HashMap<>();
            for (int i = 0; i < keyValues.length; i += 2) {
                row.put((String) keyValues[i], keyValues[i + 1]);
            }
            rows.add(row);
            return this;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only the requested columns are filled, and a column absent from a row comes back
            // null; selection, its arguments and sort are ignored, so every query sees every row,
            // and a null projection is not handled since projection.length is read.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map<String, Object> row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Writes change nothing: insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static Rows provider(String authority) {
        // Creates a new provider and registers it under the authority, so the app's resolver
        // queries for that authority reach its rows.
        return Robolectric.buildContentProvider(Rows.class).create(authority).get();
    }

    // The device's rows, newest first (the order the screens ask for).
    private static void deviceRows() {
        // The first and third contact rows share a display name but have different numbers, so
        // grouping by name gives that name a count of 2.
        String name = ContactsContract.Contacts.DISPLAY_NAME, number = ContactsContract.CommonDataKinds.Phone.NUMBER;
        provider(ContactsContract.AUTHORITY).add(name, "Ann", number, "5551234")
                .add(name, "Bob", number, "7770000").add(name, "Ann", number, "5559876");
        // The first and third calls share a number and a cached name, dated T1 and T3; the second
        // has no CACHED_NAME and reads null. Types 1, 2 and 3 are CallLog.Calls incoming, outgoing
        // and missed, and the first call lasts 65 s. Call dates are stored as strings.
        provider(CallLog.AUTHORITY)
                .add(CallLog.Calls.CACHED_NAME, "Ann", CallLog.Calls.NUMBER, "5551234", CallLog.Calls.DATE, "" + T1,
                        CallLog.Calls.DURATION, 65, CallLog.Calls.TYPE, 1)
                .add(CallLog.Calls.NUMBER, "7770000", CallLog.Calls.DATE, "" + T2, CallLog.Calls.DURATION, 0, CallLog.Calls.TYPE, 2)
                .add(CallLog.Calls.CACHED_NAME, "Ann", CallLog.Calls.NUMBER, "5551234", CallLog.Calls.DATE, "" + T3,
                        CallLog.Calls.DURATION, 0, CallLog.Calls.TYPE, 3);
        // SMS rows go under the plain "sms" authority with dates stored as longs; two of the three
        // come from 5551234, dated T1 and T3.
        provider("sms").add(Telephony.Sms.ADDRESS, "5551234", Telephony.Sms.BODY, "See you", Telephony.Sms.DATE, T1)
                .add(Telephony.Sms.ADDRESS, "7770000", Telephony.Sms.BODY, "Hi", Telephony.Sms.DATE, T2)
                .add(Telephony.Sms.ADDRESS, "5551234", Telephony.Sms.BODY, "Hello there", Telephony.Sms.DATE, T3);
    }

    private static String day(long time) {
        // Formats epoch milliseconds as yyyy-MM-dd in the default time zone, the form the expected
        // rows compare against.
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }

    /** Taps the home screen's entry and starts the screen it opens. */
    private static <A extends Activity> A open(int entry, Class<A> screen) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(entry).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Fails early if the tap opened another screen; if no intent was recorded, getComponent
        // throws on null.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the work the new screen posted, so it has finished before the caller reads the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<View> rows(Activity activity) {
        // A RecyclerView creates no children until it is measured and laid out, so a size of 1080
        // by 4000 px is forced to bind every row of these short lists; children come back in
        // layout order.
        RecyclerView list = activity.findViewById(R.id.rc_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    // A row's texts, joined with "|".
    private static String text(View view) {
        // Recursive: a TextView gives its text, and a ViewGroup joins the results of its TextView
        // and ViewGroup children in child order and skips other views. A row with the TextViews
        // "555****(2)" and "555****" gives "555****(2)|555****". A nested group without texts
        // still adds an empty segment. A view of any other type passed in directly throws
        // ClassCastException.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child instanceof TextView || child instanceof ViewGroup) {
                texts.add(text(child));
            }
        }
        return String.join("|", texts);
    }

    private static List<String> texts(Activity activity) {
        // One joined string per laid-out row, top to bottom.
        List<String> texts = new ArrayList<>();
        for (View row : rows(activity)) {
            texts.add(text(row));
        }
        return texts;
    }

    private static void grantAll() {
        // Grants the three read permissions to the application, so the screens' permission checks
        // pass.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_SMS);
    }

    @Test
    public void unpaidScreensListGroupedMaskedAndTapAsksToUnlock() {
        grantAll();
        deviceRows();
        // Each entry holds the home entry id, the expected screen, the unlock message's string id
        // and the masked rows. Rows are grouped by number, with the count in brackets and the
        // newest date, e.g. the 5551234 call group holds T1 and T3, so it shows (2) and day(T1).
        Object[][] screens = {
                {R.id.main_contacts, ContactsActivity.class, R.string.showPurContactsDialog,
                        Arrays.asList("A**(2)|555****", "B**(1)|777****")},
                {R.id.main_call_logs, CalllogsActivity.class, R.string.showPurCallDialog,
                        Arrays.asList("555****(2)|" + day(T1), "777****(1)|" + day(T2))},
                {R.id.main_sms, SmsActivity.class, R.string.showPurSMSDialog,
                        Arrays.asList("555****(2)|See****|" + day(T1), "777****(1)|Hi|" + day(T2))},
        };
        for (Object[] screen : screens) {
            // Unchecked cast from the Object array; open asserts the started class matches.
            Activity activity = open((Integer) screen[0], (Class<? extends Activity>) screen[1]);
            assertEquals(screen[3], texts(activity));
            // The summary counts all three device rows, not the two groups.
            assertEquals("3 files found", ((TextView) activity.findViewById(R.id.scanning_detailed)).getText().toString());

            // Unpaid, a tap on the first row must show the unlock dialog with the screen's own
            // message and start nothing; cancel closes it before the next screen is opened.
            rows(activity).get(0).performClick();
            SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(activity.getString((Integer) screen[2]), dialog.getContentText());
            assertNull(shadowOf(activity).getNextStartedActivity());
            dialog.cancel();
        }
    }

    @Test
    public void paidScreensShowNumbersAndTapOpensDetail() {
        grantAll();
        deviceRows();
        // The paid state stays on for the rest of this test.
        ControllerModel.setInAppData(true);

        ContactsActivity contacts = open(R.id.main_contacts, ContactsActivity.class);
        // Paid rows show full names and numbers; the shared name's group still counts both of its
        // rows.
        assertEquals(Arrays.asList("Ann(2)|5551234", "Bob(1)|7770000"), texts(contacts));
        rows(contacts).get(0).performClick();
        ConstactsDetailedActivity contact = Robolectric.buildActivity(ConstactsDetailedActivity.class,
                shadowOf(contacts).getNextStartedActivity()).setup().get();
        assertEquals("Ann", contact.name_text.getText().toString());
        // The detail list shows both numbers of the tapped name, in provider order.
        assertEquals(Arrays.asList("5551234", "5559876"), texts(contact));

        CalllogsActivity calls = open(R.id.main_call_logs, CalllogsActivity.class);
        assertEquals(Arrays.asList("5551234(2)|" + day(T1), "7770000(1)|" + day(T2)), texts(calls));
        rows(calls).get(0).performClick();
        CalllogsDetailedActivity call = Robolectric.buildActivity(CalllogsDetailedActivity.class,
                shadowOf(calls).getNextStartedActivity()).setup().get();
        assertEquals("5551234", call.num_text.getText().toString());
        List<String> detail = texts(call);
        assertEquals(2, detail.size());
        // The detail rows are the tapped number's two calls: T1 incoming, whose 65 s reads "1 min
        // 5 sec", then T3 missed.
        assertTrue(detail.get(0), detail.get(0).startsWith(calls.getString(R.string.incoming_call) + "|"));
        assertTrue(detail.get(0), detail.get(0).endsWith("|1 min 5 sec"));
        assertTrue(detail.get(1), detail.get(1).startsWith(calls.getString(R.string.missed_call) + "|"));
        // The incoming call's row, recycled for the missed call, shows what a new row does: no duration.
        RecyclerView detailList = call.findViewById(R.id.rc_list);
        // The holder exists because rows(call) has already laid the list out; the raw Adapter type
        // lets the holder be passed to onBindViewHolder without a generic check.
        RecyclerView.ViewHolder recycled = detailList.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) detailList.getAdapter()).onBindViewHolder(recycled, 1);
        assertEquals(detail.get(1), text(recycled.itemView));

        // SMS has no detail screen: a tap shows every message of the number.
        SmsActivity sms = open(R.id.main_sms, SmsActivity.class);
        assertEquals(Arrays.asList("5551234(2)|See you|" + day(T1), "7770000(1)|Hi|" + day(T2)), texts(sms));
        // A paid tap expands the tapped group in place: its messages follow in date order ahead of
        // the other groups, and each keeps the group count.
        rows(sms).get(0).performClick();
        assertEquals(Arrays.asList("5551234(2)|See you|" + day(T1), "5551234(2)|Hello there|" + day(T3),
                "7770000(1)|Hi|" + day(T2)), texts(sms));
    }

    @Test
    public void purchaseFromUnlockDialogRedrawsUnmasked() throws Exception {
        grantAll();
        deviceRows();
        CalllogsActivity calls = open(R.id.main_call_logs, CalllogsActivity.class);
        rows(calls).get(0).performClick();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // Confirm closes the unlock dialog, but the list stays masked until a purchase result
        // arrives.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("555****(2)|" + day(T1), texts(calls).get(0));

        // The store answers the purchase the dialog started.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"" + calls.getPackageName()
                + "\",\"productId\":\"restore_data\",\"purchaseTime\":1,\"purchaseState\":0,"
                + "\"purchaseToken\":\"token\",\"acknowledged\":false}", "sig");
        // Passes an OK result with one unacknowledged "restore_data" purchase straight to
        // AdFlowManager's purchase listener, as a billing client reports one.
        AdFlowManager.getInstance().onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(purchase));
        // Runs the posted work; after it the paid flag is set and the first row shows the full
        // number.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ControllerModel.isInAppData());
        assertEquals("5551234(2)|" + day(T1), texts(calls).get(0));
    }

    @Test
    public void screenAsksForItsPermissionAndLoadsOnceGranted() {
        deviceRows();
        // Nothing is granted, so opening the screen must request only READ_SMS and list no rows.
        SmsActivity sms = open(R.id.main_sms, SmsActivity.class);
        assertEquals(Collections.singletonList(Manifest.permission.READ_SMS),
                Arrays.asList(shadowOf(sms).getLastRequestedPermission().requestedPermissions));
        assertTrue(texts(sms).isEmpty());
        // The denial goes straight to the screen's callback, with request code 1, and must leave
        // tv_noting visible.
        sms.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_SMS},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, sms.tv_noting.getVisibility());

        // After the grant on the shadow, the same callback with a granted result loads the two
        // number groups.
        grantAll();
        sms.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_SMS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(2, texts(sms).size());
    }
}
