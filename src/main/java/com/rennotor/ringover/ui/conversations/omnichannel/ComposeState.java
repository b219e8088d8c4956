/*
 * Holds the mutable state of a message being composed: sender id and number, recipient title,
 * number and contact, and a template id with its data. The constructor fills the first four fields
 * from its arguments under a null mask and leaves the rest null. equals and hashCode cover all
 * seven fields, so two states match only when every field matches.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import com.rennotor.appcore.network.RingoverApiResponse;
import e7.Intrinsics;
import format.MessageFormatter;

public final class ComposeState {
    public Long fromOri;
    public String fromNumber;

    public String toTitle;
    public String toNumber;

    public RingoverApiResponse.ContactResponse toContact;

    public String templateId;

    public String templateData;

    /**
     * The mask lets a caller pass placeholder arguments and null some of them out. For example,
     * mask 6 (bits 2 and 4) leaves fromOri and toNumber set but makes fromNumber and toTitle null.
     */
    public ComposeState(Long fromId, String from, String to, String str, int mask) {
        // Each set bit of mask replaces the matching argument with null
        this.fromOri = (mask & 1) != 0 ? null : fromId;
        this.fromNumber = (mask & 2) != 0 ? null : from;
        this.toTitle = (mask & 4) != 0 ? null : to;
        this.toNumber = (mask & 8) != 0 ? null : str;

        // The contact and template fields start null and are set afterwards by assigning these
        // public fields.
        this.toContact = null;
        this.templateId = null;
        this.templateData = null;
    }

    @Override
    public final String toString() {
        Long fromId = this.fromOri;
        String str = this.fromNumber;
        String str2 = this.toTitle;
        String str3 = this.toNumber;
        RingoverApiResponse.ContactResponse contactResponse = this.toContact;
        String str4 = this.templateId;
        String str5 = this.templateData;
        StringBuilder sb = new StringBuilder("State(fromOri=");
        sb.append(fromId);
        sb.append(", fromNumber=");
        sb.append(str);
        sb.append(", toTitle=");
        android.support.v4.media.c_2.z(sb, str2, ", toNumber=", str3, ", toContact=");
        return MessageFormatter.format(sb.append(contactResponse).append(", templateId=").append(str4).append(", templateData="), str5, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeState)) {
            return false;
        }
        ComposeState composeState = (ComposeState) obj;
        // Compares the fields one by one and stops at the first mismatch; toContact takes part, so
        // the result depends on that class's own equals.
        if (!Intrinsics.areEqual(this.fromOri, composeState.fromOri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromNumber, composeState.fromNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toTitle, composeState.toTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toNumber, composeState.toNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toContact, composeState.toContact)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.templateId, composeState.templateId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.templateData, composeState.templateData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the seven fields with the usual multiply-by-31 step, counting a null field as 0.
        // With only fromOri = 1L set, the result is 1 × 31^6 = 887503681; larger sums wrap in int
        // arithmetic.
        Long l = this.fromOri;
        int i2 = 0;
        int hashCode = (l == null ? 0 : l.hashCode()) * 31;
        String str = this.fromNumber;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.toTitle;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.toNumber;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        RingoverApiResponse.ContactResponse contactResponse = this.toContact;
        int hashCode5 = (hashCode4 + (contactResponse == null ? 0 : contactResponse.hashCode())) * 31;
        String str4 = this.templateId;
        int hashCode6 = (hashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.templateData;
        if (str5 != null) {
            i2 = str5.hashCode();
        }
        return hashCode6 + i2;
    }
}
