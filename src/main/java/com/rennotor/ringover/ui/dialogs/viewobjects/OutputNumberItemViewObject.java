/*
 * Holds one selectable output number row: id, title, call number, libelle, selection flag, color,
 * phone number type, flag, label, ivrId, and a Function0 stored as onClickItem. Getters expose
 * most of these values. equals, hashCode and toString cover all twelve fields, including
 * isCanSendSms, which this class always sets to false.
 */
package com.rennotor.ringover.ui.dialogs.viewobjects;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OutputNumberItemViewObject extends NumberItemViewObject {
    /**
     * These fields are separate from the base class's private fields of the same names. Every
     * getter and the equality methods read only this class's copies.
     */
    private final Long id;
    private final Long ivrId;
    private final String label;
    private final boolean isCanSendSms;
    private final String libelle;
    private Function0 onClickItem;
    private final RingoverApiResponse.PhoneNumberResponse.PhoneNumberType phoneNumberType;
    private final String color;
    private boolean selected;
    private final String title;
    private final String callNumber;
    private final String flag;

    public OutputNumberItemViewObject(Long id, String title, String callNumber, String libelle, boolean selected, Function0 onClickItem, String color, RingoverApiResponse.PhoneNumberResponse.PhoneNumberType phoneNumberType, String flag, String label, Long ivrId) {
        // Mask 32 sets none of the bits 1 to 16 that NumberItemViewObject checks, so the base
        // keeps all five arguments unchanged. The base always starts its own onClickItem at null,
        // so only this class's field holds the passed Function0.
        super(id, title, callNumber, libelle, selected, 32);
        this.id = id;
        this.title = title;
        this.callNumber = callNumber;
        this.libelle = libelle;
        this.selected = selected;
        this.onClickItem = onClickItem;
        this.color = color;
        this.phoneNumberType = phoneNumberType;
        this.flag = flag;
        this.label = label;
        // No parameter feeds isCanSendSms. It is false in every instance, so it never separates
        // two rows in equals or hashCode.
        this.isCanSendSms = false;
        this.ivrId = ivrId;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getFlag() {
        return this.flag;
    }

    public final String getLibelle() {
        return this.libelle;
    }

    public final Function0 getOnClickItem() {
        return this.onClickItem;
    }

    public final RingoverApiResponse.PhoneNumberResponse.PhoneNumberType getPhoneNumberType() {
        return this.phoneNumberType;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String toString() {
        return "OutputNumberItemViewObject(id=" + this.id + ", title=" + this.title + ", callNumber=" + this.callNumber + ", libelle=" + this.libelle + ", selected=" + this.selected + ", onClickItem=" + this.onClickItem + ", color=" + this.color + ", phoneNumberType=" + this.phoneNumberType + ", flag=" + this.flag + ", label=" + this.label + ", isCanSendSms=" + this.isCanSendSms + ", ivrId=" + this.ivrId + ')';
    }

    /**
     * Equality includes onClickItem, so rows rebuilt with new Function0 instances compare
     * unequal even when the data is the same.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OutputNumberItemViewObject)) {
            return false;
        }
        OutputNumberItemViewObject other = (OutputNumberItemViewObject) obj;
        if (!Intrinsics.areEqual(this.id, other.id) || !Intrinsics.areEqual(this.title, other.title) || !Intrinsics.areEqual(this.callNumber, other.callNumber) || !Intrinsics.areEqual(this.libelle, other.libelle) || this.selected != other.selected || !Intrinsics.areEqual(this.onClickItem, other.onClickItem) || !Intrinsics.areEqual(this.color, other.color) || this.phoneNumberType != other.phoneNumberType || !Intrinsics.areEqual(this.flag, other.flag) || !Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        if (this.isCanSendSms != other.isCanSendSms || !Intrinsics.areEqual(this.ivrId, other.ivrId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Long id = this.id;
        // Fields are folded in the same order that equals checks, adding 0 for null and 1 or 0 for
        // a boolean, then multiplying by 31. An id of 5 gives 155 before the title is added.
        int hash = (id == null ? 0 : id.hashCode()) * 31;
        hash = (hash + (this.title == null ? 0 : this.title.hashCode())) * 31;
        hash = (hash + (this.callNumber == null ? 0 : this.callNumber.hashCode())) * 31;
        hash = (hash + (this.libelle == null ? 0 : this.libelle.hashCode())) * 31;
        hash = (hash + (this.selected ? 1 : 0)) * 31;
        hash = (hash + (this.onClickItem == null ? 0 : this.onClickItem.hashCode())) * 31;
        String color = this.color;
        hash = (hash + (color == null ? 0 : color.hashCode())) * 31;
        RingoverApiResponse.PhoneNumberResponse.PhoneNumberType phoneNumberType = this.phoneNumberType;
        hash = (hash + (phoneNumberType == null ? 0 : phoneNumberType.hashCode())) * 31;
        String flag = this.flag;
        hash = (hash + (flag == null ? 0 : flag.hashCode())) * 31;
        String label = this.label;
        hash = (hash + (label == null ? 0 : label.hashCode())) * 31;
        hash = (hash + (this.isCanSendSms ? 1 : 0)) * 31;
        Long ivrId = this.ivrId;
        // ivrId is the last field, so its hash is added without a further multiplication by 31.
        return hash + (ivrId != null ? ivrId.hashCode() : 0);
    }
}
