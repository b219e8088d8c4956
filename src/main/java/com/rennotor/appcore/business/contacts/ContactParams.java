/*
 * Holds the contact field map sent to AddExternalContactUseCase, with value equality that depends
 * only on that map.
 */
package com.rennotor.appcore.business.contacts;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ContactParams {
    public final HashMap<String, Object> contact;

    public ContactParams(HashMap<String, Object> contact) {
        this.contact = contact;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContactParams)) return false;

        ContactParams contactParams = (ContactParams) o;

        // Intrinsics.areEqual counts two null maps as equal.
        if (!Intrinsics.areEqual(contact, contactParams.contact)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on the map directly, so this needs a non-null contact even though equals
        // accepts null.
        return contact.hashCode();
    }

    @Override
    public String toString() {
        return "Params(" +
                "contact=" + contact +
                ')';
    }
}
