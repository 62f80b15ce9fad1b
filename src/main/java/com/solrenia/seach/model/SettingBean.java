package com.solrenia.seach.model;

/**
 * Display settings: the app switch, and the date range applied while onlyDisplay is set (both
 * ends inclusive).
 */
public class SettingBean {

    public boolean appSwitch;
    public boolean onlyDisplay;
    public long timeStart;
    public long timeEnd = Long.MAX_VALUE;

    public boolean isOnlyDisplay() {
        return onlyDisplay;
    }

    public long getTimeStart() {
        return timeStart;
    }

    public long getTimeEnd() {
        return timeEnd;
    }
}
