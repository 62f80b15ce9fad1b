/*
 * Reports user actions as analytics events. Each call sends a named event to Firebase Analytics
 * and writes a log line, and logEvent also forwards the event to EventAgent. The constants are the
 * event names that callers pass in, grouped by flow: in-app purchase, subscription, scan, repair,
 * main screen and preview recovery. Every event carries one parameter. That parameter's name is
 * the event name itself, and its value starts with the country code from MediaFiles.
 */
package app.media;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import base.util.log.core.LogHelper;
import stats.event.agent.EventAgent;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsLogger
{
    /**
     * Firebase accepts event and parameter names of at most 40 letters, digits and underscores,
     * starting with a letter. These strings serve as both, so any new name must follow the same
     * rule.
     */
    public static final String INAPP_ALL_SUCCESS = "inApp_all_success";
    public static final String INAPP_REC_FOLD = "inApp_rec_fold";
    public static final String MORE_BTN = "more_btn";
    public static final String RATING_BTN = "rating_btn";
    public static final String SUB_FIRST_VIP_SUCCESS = "sub_first_vip_success";
    public static final String SUB_SECOND_VIP_SUCCESS = "sub_second_vip_success";
    public static final String SUB_FIRST_VIP = "sub_first_VIP";
    public static final String SUB_FIRST_VIP_FREE = "sub_first_VIP_free";
    public static final String SUB_FIRST_VIP_PAYNOW = "sub_first_VIP_Paynow";
    public static final String SUB_FIRST_VIP_CLOSE = "sub_first_VIP_close";
    public static final String SUB_FIRST_3DAY = "sub_first_3day";
    public static final String SUB_FIRST_3DAY_FREE = "sub_first_3day_free";
    public static final String SUB_FIRST_3DAY_CLOSE = "sub_first_3day_close";
    public static final String SUB_RESTORE_SUCCESS = "sub_restore_success";
    public static final String SUB_ALL_SUCCESS = "sub_all_success";
    public static final String SUB_REC_FREE = "sub_rec_free";

    public static final String SCAN_COMPLETE = "scan_complete";

    public static final String REPAIR_UPLOAD = "repair_upload";
    public static final String REPAIR_SPEED = "repair_speed";

    public static final String MAIN_PEOPLE = "main_people";
    public static final String MAIN_WHATSAPP = "main_whatsapp";
    public static final String MAIN_REFUND = "main_refund";
    /**
     * This differs from MAIN_SD_CARD only in letter case, so the two are distinct strings and are
     * counted as separate events.
     */
    public static final String MAIN_SD_CARD_MIXED = "main_SD_card";

    public static final String MAIN_SD_CARD = "main_sd_card";
    public static final String MAIN_PV = "main_PV";
    public static final String MAIN_SCORE = "main_score";

    public static final String MAIN_CALL = "main_call";
    public static final String MAIN_MINE = "main_mine";

    public static final String PV_RECOVER_SUB = "PV_recover_sub";
    public static final String PV_RECOVER_SUB_CLOSERETURN = "PV_recover_sub_closereturn";
    public static final String PV_RECOVER_SUB_CLICK = "PV_recover_sub_click";
    public static final String PV_RECOVER_SUB_SUCCESS = "PV_recover_sub_success";
    public static final String PV_RECOVER_SUB_FAILURE = "PV_recover_sub_failure";
    public static final String PV_SELECTALL_SUB_CLOSERETURN = "PV_selectall_sub_closereturn";
    public static final String PV_SELECTALL_SUB_CLICK = "PV_selectall_sub_click";
    public static final String PV_SELECTALL_SUB_SUCCESS = "PV_selectall_sub_success";
    public static final String PV_SELECTALL_SUB_FAILURE = "PV_selectall_sub_failure";
    public static final String PV_VIDEO_PUR_SUCCESS = "PV_video_pur_success";
    public static final String PV_PUR = "PV_pur";
    public static final String PV_PUR_BUY = "PV_pur_buy";
    public static final String PV_PUR_CANCELRETURN = "PV_pur_cancelreturn";

    /**
     * The bundle and the EventAgent map hold the same single pair: event name to country code. The
     * FLAVOR user property is set again on every call, before the event is sent.
     */
    public static void logEvent(Context context, String keyValue) {
        Bundle b = new Bundle();
        b.putString(keyValue, MediaFiles.getCountryCode());
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.setUserProperty("FLAVOR", "G_GooglePlay_recovery");
        mFirebaseAnalytics.logEvent(keyValue, b);
        HashMap<String, String> extraInfo = new HashMap<>();
        extraInfo.put(keyValue, MediaFiles.getCountryCode());
        EventAgent.onEvent(keyValue, extraInfo);
        LogHelper.logTag("firebaseKey", keyValue, MediaFiles.getCountryCode());
    }

    /**
     * Like logEvent, but the parameter value is the country code joined to the given value with an
     * underscore. The event goes only to Firebase and the log, not to EventAgent, and the log line
     * shows only the country code.
     */
    public static void logEventWithValue(Context context, String keyValue, String value) {
        Bundle b = new Bundle();
        b.putString(keyValue, MediaFiles.getCountryCode() + "_" + value);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.setUserProperty("FLAVOR", "G_GooglePlay_recovery");
        mFirebaseAnalytics.logEvent(keyValue, b);
        LogHelper.logTag("firebaseKey", keyValue, MediaFiles.getCountryCode());
    }

    /**
     * Copies every map entry into a new Bundle as a string extra. An empty map gives an empty
     * Bundle.
     */
    public static Bundle toBundle(Map<String, String> properties) {
        Bundle result = new Bundle();
        for (String key : properties.keySet()) {
            result.putString(key, properties.get(key));
        }
        return result;
    }

}
