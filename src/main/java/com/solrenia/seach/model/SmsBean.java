/*
 * Holds one SMS message as a leaf node, taking its id from the shared counter.
 */
package com.solrenia.seach.model;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Holds one SMS message: the other party's number, the text and the date.
 */
public class SmsBean extends Bean {

    private String number, body;

    public SmsBean(String number, String body, long date) {
        // Each new message takes the next value of the counter shared with sections.
        this.id = ids.incrementAndGet();
        this.number = number;
        this.body = body;
        this.date = date;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // A null child list marks the message as a leaf with nothing to expand.
        return null;
    }

    public String getNumber() {
        return number;
    }

    public String getBody() {
        return body;
    }
}
