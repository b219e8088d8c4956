/*
 * Models one team user group row in the contacts list as a value object: eight fields are set by
 * the constructor, and only the selected flag can change afterwards. The base class also receives
 * id, title, subtitle, call number and selected, while this class keeps its own copies and
 * overrides the getters to return them. Equality, hashing, toString and copy all cover the same
 * eight fields.
 */
package com.rennotor.ringover.ui.contacts.viewobjects;

import kotlin.jvm.internal.Intrinsics;

public final class TeamUserGroupContactItemViewObject extends ContactItemViewObject {

    private final long id;
    private final String title;
    private final String subtitle;
    private final String callNumber;
    /**
     * The one mutable field; since equals and hashCode read it, toggling it changes both results
     * for the same object.
     */
    private boolean selected;
    private final String picture;
    private final String color;
    private final boolean toggleRecord;

    /**
     * Returns a new instance holding the current values, including the selected flag at call time,
     * so later setSelected calls on either object do not affect the other.
     */
    @Override
    public final ContactItemViewObject copy() {
        return new TeamUserGroupContactItemViewObject(id, title, subtitle, callNumber, selected, picture, color, toggleRecord);
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getCallNumber() {
        return this.callNumber;
    }

    // The item's selected flag is set to the argument.
    @Override
    public final void setSelected(boolean isSelected) {
        this.selected = isSelected;
    }

    @Override
    public final String toString() {
        long id = this.id;
        String title = this.title;
        String subtitle = this.subtitle;
        String callNumber = this.callNumber;
        boolean selected = this.selected;
        String picture = this.picture;
        String color = this.color;
        boolean toggleRecord = this.toggleRecord;
        StringBuilder t = android.support.v4.media.c_2.t("TeamUserGroupContactItemViewObject(id=", id, ", title=", title);
        android.support.v4.media.c_2.z(t, ", subtitle=", subtitle, ", callNumber=", callNumber);
        // The remaining fields are appended in declaration order, so the text ends with selected,
        // picture, color and toggleRecord, then a closing parenthesis.
        t.append(", selected=");
        t.append(selected);
        t.append(", picture=");
        t.append(picture);
        t.append(", color=");
        t.append(color);
        t.append(", toggleRecord=");
        t.append(toggleRecord);
        t.append(")");
        return t.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also yields false for null; because the class is final, no subclass
        // instance can reach the field comparisons.
        if (!(obj instanceof TeamUserGroupContactItemViewObject)) {
            return false;
        }
        TeamUserGroupContactItemViewObject teamUserGroupContactItemViewObject = (TeamUserGroupContactItemViewObject) obj;
        if (this.id != teamUserGroupContactItemViewObject.id) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null
        // titles, subtitles, call numbers, pictures and colors compare without throwing.
        if (!Intrinsics.areEqual(this.title, teamUserGroupContactItemViewObject.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, teamUserGroupContactItemViewObject.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callNumber, teamUserGroupContactItemViewObject.callNumber)) {
            return false;
        }
        if (this.selected != teamUserGroupContactItemViewObject.selected) {
            return false;
        }
        if (!Intrinsics.areEqual(this.picture, teamUserGroupContactItemViewObject.picture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, teamUserGroupContactItemViewObject.color)) {
            return false;
        }
        return this.toggleRecord == teamUserGroupContactItemViewObject.toggleRecord;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves; for id 5 this gives
        // 5. Each following field is then mixed in with the factor 31, where a null string or
        // false adds 0 and true adds 1.
        int result = (int) (this.id ^ (this.id >>> 32));
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + (this.subtitle == null ? 0 : this.subtitle.hashCode());
        result = result * 31 + (this.callNumber == null ? 0 : this.callNumber.hashCode());
        result = result * 31 + (this.selected ? 1 : 0);
        result = result * 31 + (this.picture == null ? 0 : this.picture.hashCode());
        result = result * 31 + (this.color == null ? 0 : this.color.hashCode());
        result = result * 31 + (this.toggleRecord ? 1 : 0);
        return result;
    }

    public TeamUserGroupContactItemViewObject(long id, String title, String subtitle, String callNumber, boolean selected, String picture, String color, boolean toggleRecord) {
        super(id, title, subtitle, callNumber, selected, 32);
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.callNumber = callNumber;
        this.selected = selected;
        this.picture = picture;
        this.color = color;
        this.toggleRecord = toggleRecord;
    }
}
