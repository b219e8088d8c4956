package com.rennotor.ringover.ui.contacts.viewobjects;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

/**
 * Abstract row model for the contacts list. Subclasses keep their own copies of id, title,
 * subtitle and call number and override the getters, so the values here are only what the bit mask
 * let through.
 */
public abstract class ContactItemViewObject implements Serializable {

    private final long id;
    private final String title;
    private final String subtitle;
    private final String callNumber;
    private boolean selected;

    private Function0 onClickItem;

    /**
     * Returns a copy of this item.
     */
    abstract public ContactItemViewObject copy();

    /**
     * Each bit set in {@code defaults} replaces the matching argument with its default value:
     * 2 title, 4 subtitle, 8 callNumber (null), 0x10 selected (false).
     */
    public ContactItemViewObject(
            long id,
            String title,
            String subtitle,
            String callNumber,
            boolean selected,
            int defaults
    ){
        // Bit 1 is never tested, so id is always taken as given. Example: defaults 0x18 keeps
        // title and subtitle, and nulls callNumber and selected.
        this.id=id;
        this.title=(defaults & 2) != 0 ? null : title;
        this.subtitle=(defaults & 4) != 0 ? null : subtitle;
        this.callNumber=(defaults & 8) != 0 ? null : callNumber;
        this.selected=(defaults & 0x10) != 0 ? false : selected;
        // No click action is set at construction; callers must set it after creating or copying an
        // item.
        this.onClickItem=null;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public final Function0 getOnClickItem() {
        return onClickItem;
    }

    public String getTitle() {
        return title;
    }

    public final void setOnClickItem(Function0 onClickItem) {
        this.onClickItem = onClickItem;
    }

    // Marks the item as selected or not, as given by the argument.
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    abstract public long getId();
}
