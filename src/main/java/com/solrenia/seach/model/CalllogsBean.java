/*
 * Holds one call-log entry: caller name, number, date, duration and call type, with a new id from
 * the counter.
 */
package com.solrenia.seach.model;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CalllogsBean extends Bean {

    /**
     * Set from the counter in the constructor and replaceable through setId; getId returns this
     * field.
     */
    private long id;
    private int duration, type;
    private String name, number;

    public CalllogsBean(String name, long date, String number, int duration, int type) {
        this.id = ids.incrementAndGet();
        this.number = number;
        this.date = date;
        this.name = name;
        this.type = type;
        this.duration = duration;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public long getId() {
        return id;
    }

    public String getName() {
        // A null name falls back to the number; an empty name is still returned as is.
        return name == null ? number : name;
    }

    public String getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    /**
     * Lets a caller replace the counter-assigned id.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

}
