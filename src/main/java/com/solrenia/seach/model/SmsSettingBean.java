package com.solrenia.seach.model;

/**
 * Settings of the SMS, contacts and call log searches.
 */
public class SmsSettingBean extends SettingBean {
}
