/*
 * Holds one contact entry that carries a picture, phone number type, company, social service and
 * data, and ownership and sharing flags, next to the base title, subtitle and call number. The
 * constructor hands the text fields to the base with flags 48, which forces the base selected flag
 * to false, and keeps its own copies that the overridden getters, copy, equals and hashCode use.
 * Of its own fields, only picture and the edit handler can change after construction.
 */
package com.rennotor.ringover.ui.contacts.viewobjects;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.google.android.play.core.assetpacks.AssetPackUtils;

import util.Equality;

import java.util.List;

import kotlin.jvm.functions.Function0;
import lombok.ToString;

@ToString
public final class ExternalContactItemViewObject extends ContactItemViewObject {

    private final long id;
    private final String title;
    private final String subtitle;
    private final String callNumber;
    /**
     * Not final, so setPicture can replace it later, and the new value changes what equals and
     * hashCode return.
     */
    private String picture;

    private final RingoverApiResponse.PhoneNumberResponse.PhoneNumberType phoneNumberType;
    private final String company;
    private final String socialService;
    private final String socialData;
    private final boolean imOwner;
    private final boolean imContactAdmin;
    private final boolean isShared;
    /**
     * Starts null and is set only through setOnClickEditItem; unlike the base click handler, it
     * takes part in equals and hashCode.
     */
    private Function0 onClickEditItem;

    /**
     * Three source names in the listed order; being static, the one list is shared by every
     * instance.
     */
    public final static List<String> CALL_SOURCE_TYPES = AssetPackUtils.listOf(new String[]{
            "WEBHOOK",
            "RINGOVER",
            "PUBLIC_API"
    });

    public ExternalContactItemViewObject(
            long id,
            String title,
            String subtitle,
            String callNumber,
            String picture,
            RingoverApiResponse.PhoneNumberResponse.PhoneNumberType phoneNumberType,
            String company,
            String socialService,
            String socialData,
            boolean imOwner,
            boolean imContactAdmin,
            boolean isShared
    ){
        // Flags 48 set bits 0x10 and 0x20; the base constructor tests 0x10 and so stores selected
        // as false, and has no test for 0x20, so title, subtitle and call number reach it
        // unchanged.
        super(
                id,
                title,
                subtitle,
                callNumber,
                false,
                48
        );
        this.id=id;
        this.title=title;
        this.subtitle=subtitle;
        this.callNumber=callNumber;
        this.picture=picture;
        this.phoneNumberType=phoneNumberType;
        this.company=company;
        this.socialService=socialService;
        this.socialData=socialData;
        this.imOwner=imOwner;
        this.imContactAdmin=imContactAdmin;
        this.isShared=isShared;
        this.onClickEditItem=null;
    }

    @Override
    public final ContactItemViewObject copy(){
        // Rebuilds the item from this class's own fields; neither click handler is passed on, so
        // the copy starts with both null.
        return new ExternalContactItemViewObject(
                this.id,
                this.title,
                this.subtitle,
                this.callNumber,
                this.picture,
                this.phoneNumberType,
                this.company,
                this.socialService,
                this.socialData,
                this.imOwner,
                this.imContactAdmin,
                this.isShared
        );
    }

    /**
     * Returns this class's own field rather than the base one; both hold the value given to the
     * constructor.
     */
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

    public final String getCompany() {
        return company;
    }

    public final boolean isImContactAdmin() {
        return imContactAdmin;
    }

    public final boolean isImOwner() {
        return imOwner;
    }

    public final Function0 getOnClickEditItem() {
        return onClickEditItem;
    }

    public final RingoverApiResponse.PhoneNumberResponse.PhoneNumberType getPhoneNumberType() {
        return phoneNumberType;
    }

    public final String getPicture() {
        return picture;
    }

    public final String getSocialData() {
        return socialData;
    }

    public final String getSocialService() {
        return socialService;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final void setOnClickEditItem(Function0 onClickEditItem) {
        this.onClickEditItem = onClickEditItem;
    }

    public final void setPicture(String picture) {
        this.picture = picture;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExternalContactItemViewObject)) {
            return false;
        }
        ExternalContactItemViewObject other = (ExternalContactItemViewObject) o;
        // Compares every field this class declares, with phoneNumberType checked by reference; the
        // base selected flag and click handler are left out.
        return id == other.id
                && Equality.areEqual(title, other.title)
                && Equality.areEqual(subtitle, other.subtitle)
                && Equality.areEqual(callNumber, other.callNumber)
                && Equality.areEqual(picture, other.picture)
                && phoneNumberType == other.phoneNumberType
                && Equality.areEqual(company, other.company)
                && Equality.areEqual(socialService, other.socialService)
                && Equality.areEqual(socialData, other.socialData)
                && imOwner == other.imOwner
                && imContactAdmin == other.imContactAdmin
                && isShared == other.isShared
                && Equality.areEqual(onClickEditItem, other.onClickEditItem);
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves: for id 0x100000002
        // that is 0x100000002 ^ 1 = 0x100000003, which casts to 3.
        int result = (int) (id ^ (id >>> 32));
        // Each later step multiplies the running result by 31 and adds the field's hash, null
        // counting as 0, over the same fields equals compares so equal items hash alike.
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + (subtitle == null ? 0 : subtitle.hashCode());
        result = result * 31 + (callNumber == null ? 0 : callNumber.hashCode());
        result = result * 31 + (picture == null ? 0 : picture.hashCode());
        result = result * 31 + (phoneNumberType == null ? 0 : phoneNumberType.hashCode());
        result = result * 31 + (company == null ? 0 : company.hashCode());
        result = result * 31 + (socialService == null ? 0 : socialService.hashCode());
        result = result * 31 + (socialData == null ? 0 : socialData.hashCode());
        result = result * 31 + (imOwner ? 1 : 0);
        result = result * 31 + (imContactAdmin ? 1 : 0);
        result = result * 31 + (isShared ? 1 : 0);
        result = result * 31 + (onClickEditItem == null ? 0 : onClickEditItem.hashCode());
        return result;
    }
}
