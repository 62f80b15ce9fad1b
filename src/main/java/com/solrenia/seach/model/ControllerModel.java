package com.solrenia.seach.model;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.orhanobut.hawk.Hawk;
import com.solrenia.seach.activity.PurchaseActivity;

import java.io.File;
import java.util.List;

/**
 * The app's flags and scan state. Purchase, subscription and rating flags persist in Hawk and
 * are set only by the billing listener and the dialogs that earn them.
 */
public class ControllerModel {
    private static final ControllerModel instance = new ControllerModel();

    /** Total size of the media found while the repair upload has not run yet. */
    public static long mediaSize;
    /** Where recovered files are copied; the scans skip it. */
    public static String recoverPath;
    /** Where the scans start: the external storage root. */
    public static String startScanFile;
    private static boolean stop;

    /** Points the paths at the current external storage; App calls it on start. */
    public static void init() {
        File root = Environment.getExternalStorageDirectory();
        startScanFile = root.getPath();
        recoverPath = new File(root, "RecoverMaster").getPath();
    }

    public static ControllerModel getInstance() {
        return instance;
    }

    /** The countries where ads are shielded or off, as stored under "adsShieldCountry". */
    public List<AdsShieldCountry.Data> getAdsShieldBean() {
        return Hawk.get("adsShieldCountry");
    }

    public static boolean isSubs() {
        return isSubsFree() || isSubsAnnual();
    }

    public static boolean isSubsFree() {
        return Hawk.get("isSubsFree", false);
    }

    public static void setSubsFree(boolean subsFree) {
        Hawk.put("isSubsFree", subsFree);
    }

    public static boolean isSubsAnnual() {
        return Hawk.get("isSubsAnnual", false);
    }

    public static void setSubsAnnual(boolean subsAnnual) {
        Hawk.put("isSubsAnnual", subsAnnual);
    }

    /**
     * True when subscribed; otherwise opens the purchase screen and returns false.
     */
    public static boolean isSubsAndOpenIt(Activity activity) {
        if (isSubs()) {
            return true;
        }
        PurchaseActivity.start(activity, "openPur");
        return false;
    }

    public static boolean isInAppData() {
        return Hawk.get("isInAppData", false);
    }

    public static void setInAppData(boolean inAppData) {
        Hawk.put("isInAppData", inAppData);
    }

    public static boolean isInAppVideo() {
        return Hawk.get("isInAppVideo", false);
    }

    public static void setInAppVideo(boolean inAppVideo) {
        Hawk.put("isInAppVideo", inAppVideo);
    }

    public static void setRecFold(boolean recFold) {
        Hawk.put("isRecFold", recFold);
    }

    public static boolean isTest() {
        return Hawk.get("isTest", false);
    }

    public static boolean isReviewTime() {
        return Hawk.get("isReviewTime", false);
    }

    public static boolean isRating() {
        return Hawk.get("isRating", false);
    }

    public static void setRating(boolean rating) {
        Hawk.put("isRating", rating);
    }

    public static boolean getSetNotify() {
        return Hawk.get("setNotify", true);
    }

    public static void setSetNotify(boolean notify) {
        Hawk.put("setNotify", notify);
    }

    /** Set when the user leaves a scan early. */
    public static void setStop(boolean stop) {
        ControllerModel.stop = stop;
    }

    /** Adds a found file's size to mediaSize. */
    public static void addMediaSize(long size) {
        mediaSize += size;
    }

    /** The size saved by the repair upload, else the current scan's. */
    public static long getMediaSize() {
        return Hawk.get("mediaSize", mediaSize);
    }

    public static void saveMediaSize() {
        Hawk.put("mediaSize", mediaSize);
    }

    /**
     * Opens the store's subscription page for the sku, or the list of subscriptions for "nodata!"
     * (no plan).
     */
    public static void Unsubscribe(Activity activity, String sku) {
        String url = "https://play.google.com/store/account/subscriptions";
        if (!"nodata!".equals(sku)) {
            url += "?sku=" + sku + "&package=" + activity.getPackageName();
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
