/*
 * Value type pairing a contact id with a map of contact data. Equality, hash and string form are
 * all built from both fields.
 */
package com.rennotor.appcore.business.contacts;

import e7.Intrinsics;

import java.util.HashMap;

public final class ModifyExternalContactParams {
   public final HashMap contact;
   public final long contactId;

   public ModifyExternalContactParams(long contactId, HashMap contact) {
      this.contactId = contactId;
      this.contact = contact;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ModifyExternalContactParams)) {
         return false;
      } else {
         ModifyExternalContactParams params = (ModifyExternalContactParams)other;
         // The ids are compared first, so the maps are only passed to Intrinsics.b when the ids
         // match.
         if (this.contactId != params.contactId) {
            return false;
         } else if (!Intrinsics.b(this.contact, params.contact)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      // Example: contactId 1 with an empty map gives 0 + (1 ^ 0) * 31 = 31. contact must be
      // non-null here, because its hashCode is called directly.
      return this.contact.hashCode() + (int)(this.contactId ^ this.contactId >>> 32) * 31;
   }

   public final String toString() {
      // Example output: Params(contactId=1, contact={}).
      StringBuilder sb = new StringBuilder("Params(contactId=");
      sb.append(this.contactId);
      sb.append(", contact=");
      sb.append(this.contact);
      sb.append(")");
      return sb.toString();
   }
}
