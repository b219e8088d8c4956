/*
 * Holds one contact entry with a color, a record toggle and a selection flag that can change. The
 * long constructor forwards everything to the base with flags 32, a bit the base never tests, so
 * the base keeps the given title, subtitle, call number and selected, and it also stores its own
 * copies for the overridden getters, copy, equals and hashCode. The short constructor turns bits
 * of its mask into default arguments and delegates to the long one.
 */
package com.rennotor.ringover.ui.contacts.viewobjects;

import util.Equality;

import lombok.ToString;

@ToString
public final class IvrContactItemViewObject extends ContactItemViewObject {

    private final long id;
    private final String title;
    private final String subtitle;
    private final String callNumber;
    private boolean selected;
    private final String picture;
    private final String color;
    private final boolean toggleRecord;

    /**
     * Each bit set in {@code defaults} replaces the matching argument with its default value:
     * 2 title, 4 subtitle, 8 callNumber, 0x40 color (null), 0x80 toggleRecord (false).
     * The item starts unselected and without picture.
     */
    public IvrContactItemViewObject(
            long id,
            String title,
            String subtitle,
            String callNumber,
            String color,
            boolean toggleRecord,
            int defaults
    ){
        // Example: defaults 0xC0 passes a null color and toggleRecord false while title, subtitle
        // and call number pass through; bits 0x10 and 0x20 are not tested here.
        this(
                id,
                (defaults & 2) != 0 ? null : title,
                (defaults & 4) != 0 ? null : subtitle,
                (defaults & 8) != 0 ? null : callNumber,
                false,
                null,
                (defaults & 0x40) != 0 ? null : color,
                (defaults & 0x80) != 0 ? false : toggleRecord
        );
    }

    public IvrContactItemViewObject(
            long id,
            String title,
            String subtitle,
            String callNumber,
            boolean selected,
            String picture,
            String color,
            boolean toggleRecord
    ){
        // Flags 32 is bit 0x20 alone, which the base constructor does not test, so the text fields
        // and selected reach it unchanged.
        super(
                id,
                title,
                subtitle,
                callNumber,
                selected,
                32
        );
        this.id=id;
        this.title=title;
        this.subtitle=subtitle;
        this.callNumber=callNumber;
        this.selected=selected;
        this.picture=picture;
        this.color=color;
        this.toggleRecord=toggleRecord;
    }

    @Override
    public final ContactItemViewObject copy(){
        // Carries the current selection over; the base click handler is not passed on, so the copy
        // starts without one.
        return new IvrContactItemViewObject(
                this.id,
                this.title,
                this.subtitle,
                this.callNumber,
                this.selected,
                this.picture,
                this.color,
                this.toggleRecord
        );
    }

    @Override
    public final String getCallNumber() {
        return callNumber;
    }

    @Override
    public final long getId() {
        return id;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    /**
     * Stores the argument as given, so items can be deselected.
     */
    @Override
    public final void setSelected(boolean selected) {
        // Writes only this class's field, which isSelected, equals and hashCode read; the base
        // class keeps its own selected field from construction.
        this.selected = selected;
    }

    public final String getColor() {
        return color;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final boolean isToggleRecord() {
        return toggleRecord;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IvrContactItemViewObject)) {
            return false;
        }
        IvrContactItemViewObject other = (IvrContactItemViewObject) o;
        // Selection takes part in equality, so toggling it makes an item differ from a copy taken
        // before the change.
        return id == other.id
                && Equality.areEqual(title, other.title)
                && Equality.areEqual(subtitle, other.subtitle)
                && Equality.areEqual(callNumber, other.callNumber)
                && selected == other.selected
                && Equality.areEqual(picture, other.picture)
                && Equality.areEqual(color, other.color)
                && toggleRecord == other.toggleRecord;
    }

    @Override
    public final int hashCode() {
        // Folds the id to an int by XOR of its high and low halves, then multiplies by 31 and adds
        // each field's hash in equals' order, counting null and false as 0 and true as 1.
        int result = (int) (id ^ (id >>> 32));
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + (subtitle == null ? 0 : subtitle.hashCode());
        result = result * 31 + (callNumber == null ? 0 : callNumber.hashCode());
        result = result * 31 + (selected ? 1 : 0);
        result = result * 31 + (picture == null ? 0 : picture.hashCode());
        result = result * 31 + (color == null ? 0 : color.hashCode());
        result = result * 31 + (toggleRecord ? 1 : 0);
        return result;
    }

}
