package com.solrenia.seach.model;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.concurrent.atomic.AtomicLong;

/**
 * An item of a section: something found, with its path and date.
 */
public abstract class Bean extends BaseNode {

    /**
     * The counter shared with AbstractSection.ids.
     */
    public static AtomicLong ids = AbstractSection.ids;

    protected long id;
    protected String path;
    protected long date;

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public long getDate() {
        return date;
    }
}
