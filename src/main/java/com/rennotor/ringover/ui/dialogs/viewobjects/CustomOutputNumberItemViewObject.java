/*
 * Holds one custom row of an output number list: an id, title, selection flag, optional icon and a
 * Function0 stored as onClickItem, read back through getters. The only constructor fixes
 * callNumber, type, label and phoneNumberType to null and isCanSendSms to false. equals, hashCode
 * and toString cover all ten fields, so two instances can differ only through id, title, selected,
 * onClickItem and icon.
 */
package com.rennotor.ringover.ui.dialogs.viewobjects;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CustomOutputNumberItemViewObject extends NumberItemViewObject {
    /**
     * These fields are separate from the base class's private fields of the same names. The
     * getters, equals and hashCode here read only this class's copies.
     */
    private final Long id;
    private final Integer icon;
    private final String label;
    private final boolean isCanSendSms;
    private Function0 onClickItem;
    private final RingoverApiResponse.PhoneNumberResponse.PhoneNumberType phoneNumberType;
    private boolean selected;
    private final String title;
    private final String type;
    private final String callNumber;

    /**
     * Mask 44 is 32 + 8 + 4. Tracing it through the base constructor: 44 & 1 and 44 & 2 are 0, so
     * id and title are kept. 44 & 4 and 44 & 8 are set, so callNumber and libelle become null. 44
     * & 16 is 0, so selected is kept.
     */
    public CustomOutputNumberItemViewObject(Long id, String title, boolean selected, Function0 onClickItem, Integer icon) {
        super(id, title, null, null, selected, 44);
        this.id = id;
        this.title = title;
        this.callNumber = null;
        this.selected = selected;
        this.onClickItem = onClickItem;
        this.type = null;
        this.icon = icon;
        this.label = null;
        this.isCanSendSms = false;
        this.phoneNumberType = null;
    }

    public final Integer getIcon() {
        return this.icon;
    }

    public final Function0 getOnClickItem() {
        return this.onClickItem;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Compares the fields of this class, including onClickItem. Two rows built with different
     * Function0 instances are therefore never equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomOutputNumberItemViewObject)) {
            return false;
        }
        CustomOutputNumberItemViewObject other = (CustomOutputNumberItemViewObject) obj;
        if (!Intrinsics.areEqual(this.id, other.id) || !Intrinsics.areEqual(this.title, other.title) || !Intrinsics.areEqual(this.callNumber, other.callNumber) || this.selected != other.selected || !Intrinsics.areEqual(this.onClickItem, other.onClickItem) || !Intrinsics.areEqual(this.type, other.type) || !Intrinsics.areEqual(this.icon, other.icon) || !Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        if (this.isCanSendSms != other.isCanSendSms || this.phoneNumberType != other.phoneNumberType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Long id = this.id;
        // Each step adds one field's hash (0 for null, 1 or 0 for a boolean) and multiplies by 31,
        // in the same field order that equals checks. With only selected true and everything else
        // null or false, the 1 is multiplied by 31 six times, giving 887503681.
        int hash = (id == null ? 0 : id.hashCode()) * 31;
        hash = (hash + (this.title == null ? 0 : this.title.hashCode())) * 31;
        hash = (hash + (this.callNumber == null ? 0 : this.callNumber.hashCode())) * 31;
        hash = (hash + (this.selected ? 1 : 0)) * 31;
        Function0 onClickItem = this.onClickItem;
        hash = (hash + (onClickItem == null ? 0 : onClickItem.hashCode())) * 31;
        String type = this.type;
        hash = (hash + (type == null ? 0 : type.hashCode())) * 31;
        Integer icon = this.icon;
        hash = (hash + (icon == null ? 0 : icon.hashCode())) * 31;
        String label = this.label;
        hash = (hash + (label == null ? 0 : label.hashCode())) * 31;
        hash = (hash + (this.isCanSendSms ? 1 : 0)) * 31;
        RingoverApiResponse.PhoneNumberResponse.PhoneNumberType phoneNumberType = this.phoneNumberType;
        return hash + (phoneNumberType != null ? phoneNumberType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CustomOutputNumberItemViewObject(id=" + this.id + ", title=" + this.title + ", callNumber=" + this.callNumber + ", selected=" + this.selected + ", onClickItem=" + this.onClickItem + ", type=" + this.type + ", icon=" + this.icon + ", label=" + this.label + ", isCanSendSms=" + this.isCanSendSms + ", phoneNumberType=" + this.phoneNumberType + ')';
    }
}
