/*
 * Holds a header row of an output number list, carrying a title, an optional ivrId and a color
 * string. The constructor fixes id to 0, selected to false, and callNumber, onClickItem and
 * phoneNumberType to null. equals and hashCode therefore separate headers only by title, ivrId and
 * color, and getOnClickItem always returns null.
 */
package com.rennotor.ringover.ui.dialogs.viewobjects;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderOutputNumberItemViewObject extends NumberItemViewObject {
    private final String color;
    private final long id;
    private final Long ivrId;
    private final RingoverApiResponse.PhoneNumberResponse.PhoneNumberType phoneNumberType;
    private boolean selected;
    private final String title;
    private final String callNumber;
    private Function0 onClickItem;

    /**
     * Mask 40 is 32 + 8. In the base constructor only bit 8 is set, so libelle becomes null. id 0,
     * title, the null callNumber and the false selected are kept as passed.
     */
    public HeaderOutputNumberItemViewObject(String title, Long ivrId, String color) {
        super(0L, title, null, null, false, 40);
        this.id = 0L;
        this.title = title;
        this.callNumber = null;
        this.selected = false;
        this.onClickItem = null;
        this.ivrId = ivrId;
        this.color = color;
        this.phoneNumberType = null;
    }

    public final String getColor() {
        return this.color;
    }

    public final Function0 getOnClickItem() {
        return this.onClickItem;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String toString() {
        return "HeaderOutputNumberItemViewObject(id=" + this.id + ", title=" + this.title + ", callNumber=" + this.callNumber + ", selected=" + this.selected + ", onClickItem=" + this.onClickItem + ", ivrId=" + this.ivrId + ", color=" + this.color + ", phoneNumberType=" + this.phoneNumberType + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderOutputNumberItemViewObject)) {
            return false;
        }
        HeaderOutputNumberItemViewObject other = (HeaderOutputNumberItemViewObject) obj;
        if (this.id != other.id || !Intrinsics.areEqual(this.title, other.title) || !Intrinsics.areEqual(this.callNumber, other.callNumber) || this.selected != other.selected || !Intrinsics.areEqual(this.onClickItem, other.onClickItem) || !Intrinsics.areEqual(this.ivrId, other.ivrId) || !Intrinsics.areEqual(this.color, other.color) || this.phoneNumberType != other.phoneNumberType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // The primitive long id is folded by XOR-ing its high and low 32 bits, as Long.hashCode
        // does. Id 0 contributes 0, so a title of "A" (hash 65) gives (0 + 65) * 31 = 2015 after
        // this line.
        int hash = ((int) (id ^ (id >>> 32)) * 31 + (this.title == null ? 0 : this.title.hashCode())) * 31;
        hash = (hash + (this.callNumber == null ? 0 : this.callNumber.hashCode())) * 31;
        hash = (hash + (this.selected ? 1 : 0)) * 31;
        hash = (hash + (this.onClickItem == null ? 0 : this.onClickItem.hashCode())) * 31;
        hash = (hash + (this.ivrId == null ? 0 : this.ivrId.hashCode())) * 31;
        hash = (hash + (this.color == null ? 0 : this.color.hashCode())) * 31;
        RingoverApiResponse.PhoneNumberResponse.PhoneNumberType phoneNumberType = this.phoneNumberType;
        return hash + (phoneNumberType != null ? phoneNumberType.hashCode() : 0);
    }
}
