/*
 * Holds one contact's name and number, stamped with the creation time as its date. The hasBuy
 * overloads return masked copies through MediaFiles.maskText.
 */
package com.solrenia.seach.model;

import com.chad.library.adapter.base.entity.node.BaseNode;

import app.media.MediaFiles;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class ContactsBean extends Bean {

    /**
     * Assigned from the counter in the constructor and replaceable through setId.
     */
    private long id;
    private String phone_number, name;

    public ContactsBean(String name, String phone_number) {
        this.id = ids.incrementAndGet();
        // The creation time, not a date taken from the contact.
        this.date=System.currentTimeMillis();
        this.name = name;
        this.phone_number = phone_number;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    @Override
    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Passes 1 as maskText's third argument, while the phone overload passes 3.
     */
    public String getName(boolean hasBuy) {
        return MediaFiles.maskText(this.name, hasBuy, 1);
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getPhone_number(boolean hasBuy) {
        return MediaFiles.maskText(this.phone_number, hasBuy, 3);
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
