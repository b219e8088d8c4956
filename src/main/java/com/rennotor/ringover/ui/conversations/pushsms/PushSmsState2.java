/*
 * Immutable snapshot of the push-SMS form as shown: the recipient contact with its name, number
 * and picture, the sender name, date, time, message text and a flag for a local contact. Its
 * equals, hashCode and toString each cover these same nine fields, so two states built from equal
 * values are equal and hash the same.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

import com.rennotor.appcore.network.RingoverApiResponse;

import com.rennotor.ringover.AppUtils;

import java.util.Objects;

public final class PushSmsState2 {
   public final RingoverApiResponse.ContactResponse toContact;
   public final String toUserName;
   public final String toUserNumber;
   public final String toUserPicture;
   public final String fromName;
   public final String date;
   public final String time;
   public final String message;
   public final boolean isContactLocal;

   @Override
   public final String toString() {
      // Prints as State(field=value, ...) with the fields in declaration order; the helper is
      // given the boolean flag and the closing parenthesis to finish the text.
      StringBuilder builder = new StringBuilder("State(toContact=").append(this.toContact).append(", toUserName=").append(this.toUserName).append(", toUserNumber=").append(this.toUserNumber).append(", toUserPicture=").append(this.toUserPicture).append(", fromName=").append(this.fromName).append(", date=").append(this.date).append(", time=").append(this.time).append(", message=").append(this.message).append(", isContactLocal=");
      return AppUtils.appendBooleanAndString(builder, this.isContactLocal, ")");
   }

   public PushSmsState2(RingoverApiResponse.ContactResponse toContact, String toUserName, String toUserNumber, String toUserPicture, String fromName, String date, String time, String message, boolean isContactLocal) {
      this.toContact = toContact;
      this.toUserName = toUserName;
      this.toUserNumber = toUserNumber;
      this.toUserPicture = toUserPicture;
      this.fromName = fromName;
      this.date = date;
      this.time = time;
      this.message = message;
      this.isContactLocal = isContactLocal;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity returns early; after that each field is compared in declaration order with
      // Objects.equals, which treats two nulls as equal. The first mismatch returns false, and the
      // boolean is compared last.
      if (this == other) {
         return true;
      } else if (!(other instanceof PushSmsState2)) {
         return false;
      } else {
         PushSmsState2 state = (PushSmsState2)other;
         if (!Objects.equals(this.toContact, state.toContact)) {
            return false;
         } else if (!Objects.equals(this.toUserName, state.toUserName)) {
            return false;
         } else if (!Objects.equals(this.toUserNumber, state.toUserNumber)) {
            return false;
         } else if (!Objects.equals(this.toUserPicture, state.toUserPicture)) {
            return false;
         } else if (!Objects.equals(this.fromName, state.fromName)) {
            return false;
         } else if (!Objects.equals(this.date, state.date)) {
            return false;
         } else if (!Objects.equals(this.time, state.time)) {
            return false;
         } else if (!Objects.equals(this.message, state.message)) {
            return false;
         } else {
            return this.isContactLocal == state.isContactLocal;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each field adds its hash, or 0 when null, and the running total is multiplied by 31 before
      // the next field, with int overflow wrapping. With only toContact set, hashing to h, and the
      // flag true, the result is h·31^8 + 1 (wrapped). With every field null and the flag false,
      // it is 0.
      int result = (this.toContact == null ? 0 : this.toContact.hashCode()) * 31;
      result = (result + (this.toUserName == null ? 0 : this.toUserName.hashCode())) * 31;
      result = (result + (this.toUserNumber == null ? 0 : this.toUserNumber.hashCode())) * 31;
      result = (result + (this.toUserPicture == null ? 0 : this.toUserPicture.hashCode())) * 31;
      result = (result + (this.fromName == null ? 0 : this.fromName.hashCode())) * 31;
      result = (result + (this.date == null ? 0 : this.date.hashCode())) * 31;
      result = (result + (this.time == null ? 0 : this.time.hashCode())) * 31;
      result = (result + (this.message == null ? 0 : this.message.hashCode())) * 31;
      return result + (this.isContactLocal ? 1 : 0);
   }
}
