/*
 * Value type for a recipient with id, name and address, all nullable. Equality and hashing cover
 * all three fields, so equal recipients hash alike.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

import e7.Intrinsics;
import format.MessageFormatter;

public final class Recipient {

    public final String uuId;
    public final String name;
    public final String address;

    public final String toString() {
        // Prints the fields in declaration order after a Recipient( prefix; the closing part goes
        // through MessageFormatter.format.
        StringBuilder sb = new StringBuilder("Recipient(uuId=");
        sb.append(this.uuId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", address=");
        return MessageFormatter.format(sb, this.address, ")");
    }

    public Recipient(String str, String str2, String str3) {
        this.uuId = str;
        this.name = str2;
        this.address = str3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Recipient)) {
            return false;
        }
        Recipient recipient = (Recipient) obj;
        if (!Intrinsics.areEqual(this.uuId, recipient.uuId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, recipient.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, recipient.address)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Null fields count as 0 in the multiply-by-31 fold. With only address "a" set, the result
        // is (0 × 31 + 0) × 31 + 97 = 97.
        String str = this.uuId;
        int i2 = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.name;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.address;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        return hashCode2 + i2;
    }
}
