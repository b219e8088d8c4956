/*
 * Mutable holder for a push-SMS draft: sender brand and title, recipient title, number and
 * contact, team, and whether sending is enabled. The constructor seeds the fields, and callers
 * then change the non-final fields in place. equals, hashCode and toString cover all eight fields
 * in the same order, so a new field must be added to all three to keep equal drafts hashing alike.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

public final class PushSmsDraft {
    public Long brandId;
    public String fromTitle;
    public String toTitle;
    public String toNumber;
    public RingoverApiResponse.ContactResponse toContact;
    /**
     * Final, and assigned null by the constructor, so it is null for every instance.
     */
    public final String data;
    public Long teamId;
    public boolean isSendEnabled;

    // Each set bit in n replaces the matching argument with null.
    public PushSmsDraft(Long brandId, String fromTitle, String toTitle, String toNumber, RingoverApiResponse.ContactResponse toContact, Long teamId, int n) {
        // Example: n = 0x41 sets bits 1 and 0x40, so brandId and teamId become null while the
        // other four arguments are kept; n = 0 keeps all six.
        this.brandId = (n & 1) != 0 ? (Long)null : brandId;
        this.fromTitle = (n & 2) != 0 ? (String)null : fromTitle;
        this.toTitle = (n & 4) != 0 ? (String)null : toTitle;
        this.toNumber = (n & 8) != 0 ? (String)null : toNumber;
        this.toContact = (n & 0x10) != 0 ? (RingoverApiResponse.ContactResponse)null : toContact;
        // data and isSendEnabled ignore both the arguments and n, so a new draft always starts
        // with no data and sending disabled.
        this.data = null;
        this.teamId = (n & 0x40) != 0 ? (Long)null : teamId;
        this.isSendEnabled = false;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("State(brandId=").append(this.brandId).append(", fromTitle=").append(this.fromTitle).append(", toTitle=").append(this.toTitle).append(", toNumber=").append(this.toNumber).append(", toContact=").append(this.toContact).append(", data=").append(this.data).append(", teamId=").append(this.teamId).append(", isSendEnabled=");
        sb.append(this.isSendEnabled);
        return sb.append(')').toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares field by field with null-safe Intrinsics.areEqual; because the class is final,
        // instanceof acts as an exact type check.
        return obj instanceof PushSmsDraft && Intrinsics.areEqual(this.brandId, ((PushSmsDraft)obj).brandId) && Intrinsics.areEqual(this.fromTitle, ((PushSmsDraft)obj).fromTitle) && Intrinsics.areEqual(this.toTitle, ((PushSmsDraft)obj).toTitle) && Intrinsics.areEqual(this.toNumber, ((PushSmsDraft)obj).toNumber) && Intrinsics.areEqual(this.toContact, ((PushSmsDraft)obj).toContact) && Intrinsics.areEqual(this.data, ((PushSmsDraft)obj).data) && Intrinsics.areEqual(this.teamId, ((PushSmsDraft)obj).teamId) && this.isSendEnabled == ((PushSmsDraft)obj).isSendEnabled;
    }

    public int hashCode() {
        int hashCode = this.brandId == null ? 0 : this.brandId.hashCode();
        // Uses a 31-multiplier fold: each step computes prev * 31 + fieldHash, a null field
        // contributes 0, and int overflow simply wraps.
        int n = ((hashCode * 31 + (this.fromTitle == null ? 0 : this.fromTitle.hashCode())) * 31 + (this.toTitle == null ? 0 : this.toTitle.hashCode())) * 31 + (this.toNumber == null ? 0 : this.toNumber.hashCode());
        RingoverApiResponse.ContactResponse contactResponse = this.toContact;
        int n2 = 0;
        int hashCode2;
        if (contactResponse != null) {
            hashCode2 = ((RingoverApiResponse.ContactResponse)contactResponse).hashCode();
        } else {
            hashCode2 = 0;
        }
        int n3 = n * 31 + hashCode2;
        int hashCode3;
        if (this.data != null) {
            hashCode3 = this.data.hashCode();
        } else {
            hashCode3 = 0;
        }
        int n4 = n3 * 31 + hashCode3;
        if (this.teamId != null) {
            n2 = this.teamId.hashCode();
        }
        int n5 = n4 * 31 + n2;

        boolean isSuccess = this.isSendEnabled;
        // The boolean contributes 1 or 0, so a draft with all fields null and sending disabled
        // hashes to 0, and the same draft with sending enabled hashes to 1.
        int int1 = isSuccess ? 1 : 0;
        return n5 * 31 + int1;
    }
}
