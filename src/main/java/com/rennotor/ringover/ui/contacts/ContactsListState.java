/*
 * Immutable snapshot for the contacts list screen, holding the contacts and whether the user may
 * see contacts' phone numbers, with value-based equals, hashCode and toString.
 */
package com.rennotor.ringover.ui.contacts;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContactsListState {
    public final List contacts;
    public final boolean hasPermissionShowContactsPhone;

    public ContactsListState(List contacts, boolean hasPermissionShowContactsPhone) {
        // contacts must be non-null, because hashCode calls contacts.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(contacts, "contacts");
        this.hasPermissionShowContactsPhone = hasPermissionShowContactsPhone;
        this.contacts = contacts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactsListState)) {
            return false;
        }
        ContactsListState contactsListState = (ContactsListState) obj;
        if (this.hasPermissionShowContactsPhone != contactsListState.hasPermissionShowContactsPhone) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contacts, contactsListState.contacts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hasPermission = this.hasPermissionShowContactsPhone ? 1 : 0;
        // Both branches of the conditional yield the same 1 or 0, which is then multiplied by 31.
        // Example: true with an empty list gives 31 + 1 = 32, since an empty List hashes to 1.
        int permissionHash = (hasPermission != 0 ? 1 : hasPermission) * 31;
        return this.contacts.hashCode() + permissionHash;
    }

    @Override
    public final String toString() {
        return "State(hasPermissionShowContactsPhone=" + this.hasPermissionShowContactsPhone + ", contacts=" + this.contacts + ")";
    }
}
