/*
 * Immutable state for a contact detail screen: identity, display texts, social and status fields,
 * permission flags and the phone number list. equals, hashCode and toString all cover the same
 * seventeen fields, so two states are equal only when every field matches. The second constructor
 * takes a bit mask and substitutes null, false or an empty list for the selected arguments before
 * it delegates to the full constructor.
 */
package com.rennotor.ringover.ui.contacts;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

public final class ContactState {
    public final String avatar;
    public final boolean canEdit;
    public final boolean canSendSms;
    public final ContactItemViewObject contact;
    public final long contactId;
    public final boolean isLocal;
    public final boolean isRingover;
    public final boolean isStatusVisible;
    public final String name;
    public final List<RingoverApiResponse.PhoneNumberResponse> numbers;
    public final String picture;
    public final String socialData;
    public final String socialImg;
    public final Integer socialRsc;
    public final Integer status;
    public final Integer statusDesc;
    public final String subtitle;

    /**
     * Only numbers is required here. Every other reference argument may be null, and equals,
     * hashCode and toString all handle null for those fields.
     */
    public ContactState(long contactId, ContactItemViewObject contact, String name, String subtitle, String picture, String avatar, String socialImg, Integer socialRsc, String socialData, boolean isStatusVisible, Integer status, Integer statusDesc, boolean isRingover, boolean isLocal, boolean canSendSms, boolean canEdit, List<RingoverApiResponse.PhoneNumberResponse> numbers) {
        // This check guarantees numbers is non-null, which hashCode relies on when it hashes the
        // list without a guard.
        Intrinsics.checkNotNullParameter(numbers, "numbers");
        this.contactId = contactId;
        this.contact = contact;
        this.name = name;
        this.subtitle = subtitle;
        this.picture = picture;
        this.avatar = avatar;
        this.socialImg = socialImg;
        this.socialRsc = socialRsc;
        this.socialData = socialData;
        this.isStatusVisible = isStatusVisible;
        this.status = status;
        this.statusDesc = statusDesc;
        this.isRingover = isRingover;
        this.isLocal = isLocal;
        this.canSendSms = canSendSms;
        this.canEdit = canEdit;
        this.numbers = numbers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactState)) {
            return false;
        }
        ContactState contactState = (ContactState) obj;
        // Primitive fields are compared with !=. References go through Intrinsics.areEqual, which
        // treats two nulls as equal and otherwise calls equals.
        if (this.contactId != contactState.contactId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contact, contactState.contact)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, contactState.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, contactState.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.picture, contactState.picture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, contactState.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.socialImg, contactState.socialImg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.socialRsc, contactState.socialRsc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.socialData, contactState.socialData)) {
            return false;
        }
        if (this.isStatusVisible != contactState.isStatusVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, contactState.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusDesc, contactState.statusDesc)) {
            return false;
        }
        if (this.isRingover != contactState.isRingover) {
            return false;
        }
        if (this.isLocal != contactState.isLocal) {
            return false;
        }
        if (this.canSendSms != contactState.canSendSms) {
            return false;
        }
        if (this.canEdit != contactState.canEdit) {
            return false;
        }
        // List equality runs element by element in order, so the same numbers in a different order
        // make the two states unequal.
        if (!Intrinsics.areEqual(this.numbers, contactState.numbers)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long contactId = this.contactId;
        // Folds the 64-bit id into 32 bits by XORing its high and low halves, as Long.hashCode
        // does. For example, contactId 4294967296 (2^32) gives 1.
        int idHash = (int) (contactId ^ (contactId >>> 32));
        ContactItemViewObject contact = this.contact;
        int statusDescHash = 0;
        // Each step multiplies the running value by 31 and adds the next field's hash, using 0 for
        // null, so the order of the fields changes the result.
        int hashCode = (idHash * 31) + (contact == null ? 0 : contact.hashCode());
        String name = this.name;
        int hashCode2 = (hashCode * 31) + (name == null ? 0 : name.hashCode());
        String subtitle = this.subtitle;
        int hashCode3 = (hashCode2 * 31) + (subtitle == null ? 0 : subtitle.hashCode());
        String picture = this.picture;
        int hashCode4 = (hashCode3 * 31) + (picture == null ? 0 : picture.hashCode());
        String avatar = this.avatar;
        int hashCode5 = (hashCode4 * 31) + (avatar == null ? 0 : avatar.hashCode());
        String socialImg = this.socialImg;
        int hashCode6 = (hashCode5 * 31) + (socialImg == null ? 0 : socialImg.hashCode());
        Integer socialRsc = this.socialRsc;
        int hashCode7 = (hashCode6 * 31) + (socialRsc == null ? 0 : socialRsc.hashCode());
        String socialData = this.socialData;
        int hashCode8 = (hashCode7 * 31) + (socialData == null ? 0 : socialData.hashCode());
        // Booleans add 1 or 0. From here on, the multiply by 31 comes after each add, which yields
        // the same sequence of operations as the earlier lines.
        int hashCode9 = (hashCode8 * 31 + (this.isStatusVisible ? 1 : 0)) * 31;
        Integer status = this.status;
        int hashCode10 = (hashCode9 + (status == null ? 0 : status.hashCode())) * 31;
        Integer statusDesc = this.statusDesc;
        if (statusDesc != null) {
            statusDescHash = statusDesc.hashCode();
        }
        int hashCode11 = (hashCode10 + statusDescHash) * 31;
        int hashCode12 = (hashCode11 + (this.isRingover ? 1 : 0)) * 31;
        int hashCode13 = (hashCode12 + (this.isLocal ? 1 : 0)) * 31;
        int hashCode14 = (hashCode13 + (this.canSendSms ? 1 : 0)) * 31;
        int hashCode15 = (hashCode14 + (this.canEdit ? 1 : 0)) * 31;
        // numbers cannot be null after the constructor check, so it is hashed directly.
        return this.numbers.hashCode() + hashCode15;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The output is labelled State( rather than with the class name, which matters when
        // searching logs.
        sb.append("State(contactId=");
        sb.append(this.contactId);
        sb.append(", contact=");
        sb.append(this.contact);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", picture=");
        sb.append(this.picture);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", socialImg=");
        sb.append(this.socialImg);
        sb.append(", socialRsc=");
        sb.append(this.socialRsc);
        sb.append(", socialData=");
        sb.append(this.socialData);
        sb.append(", isStatusVisible=");
        sb.append(this.isStatusVisible);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", statusDesc=");
        sb.append(this.statusDesc);
        sb.append(", isRingover=");
        sb.append(this.isRingover);
        sb.append(", isLocal=");
        sb.append(this.isLocal);
        sb.append(", canSendSms=");
        sb.append(this.canSendSms);
        sb.append(", canEdit=");
        sb.append(this.canEdit);
        sb.append(", numbers=");
        sb.append(this.numbers);
        sb.append(")");
        return sb.toString();
    }

    // Bits of mask select which arguments fall back to their defaults.
    public ContactState(long contactId, ContactItemViewObject contact, String name, String subtitle, String picture, boolean isStatusVisible, Integer status, Integer statusDesc, boolean isRingover, boolean isLocal, boolean canSendSms, List numbers, int mask) {
        // Bit 1 is never tested, so contactId is always used. Bits 2, 4, 8 and 16 null out
        // contact, name, subtitle and picture. Bits 512, 4096, 8192 and 16384 force
        // isStatusVisible, isRingover, isLocal and canSendSms to false. Bits 1024 and 2048 null
        // out status and statusDesc, and bit 65536 replaces numbers with an empty list. avatar,
        // socialImg, socialRsc and socialData are always null, and canEdit is always false.
        // Example: mask 65540 gives a null name and no numbers. Without bit 65536, a null numbers
        // fails the primary constructor's check.
        this(contactId, (mask & 2) != 0 ? null : contact, (mask & 4) != 0 ? null : name, (mask & 8) != 0 ? null : subtitle, (mask & 16) != 0 ? null : picture, null, null, null, null, (mask & 512) != 0 ? false : isStatusVisible, (mask & 1024) != 0 ? null : status, (mask & 2048) != 0 ? null : statusDesc, (mask & 4096) != 0 ? false : isRingover, (mask & 8192) != 0 ? false : isLocal, (mask & 16384) != 0 ? false : canSendSms, false, (mask & 65536) != 0 ? EmptyList.INSTANCE : numbers);
    }
}
