/*
 * Holds one contact entry with a picture and a phone number type next to the base title, subtitle
 * and call number. None of its own fields can change after construction. It passes flags 48 to the
 * base and keeps its own copies, which the overridden getters, copy, equals and hashCode use.
 */
package com.rennotor.ringover.ui.contacts.viewobjects;

import com.rennotor.appcore.network.RingoverApiResponse;

import util.Equality;

import lombok.ToString;

@ToString
public final class PhoneContactItemViewObject extends ContactItemViewObject {

  private final long id;
  private final String title;
  private final String subtitle;
  private final String callNumber;
  private final String picture;
  private final RingoverApiResponse.PhoneNumberResponse.PhoneNumberType phoneNumberType;

  public PhoneContactItemViewObject(
          long id,
          String title,
          String subtitle,
          String callNumber,
          String picture,
          RingoverApiResponse.PhoneNumberResponse.PhoneNumberType phoneNumberType
  ){
    // Flags 48 holds bits 0x10 and 0x20: the base tests 0x10 and stores selected as false, and
    // does not test 0x20, so the text fields arrive unchanged.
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
  }

  @Override
  public final ContactItemViewObject copy() {
    // The base click handler is not passed on, so the copy starts without one.
    return new PhoneContactItemViewObject(
            this.id,
            this.title,
            this.subtitle,
            this.callNumber,
            this.picture,
            this.phoneNumberType
    );
  }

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

  public final RingoverApiResponse.PhoneNumberResponse.PhoneNumberType getPhoneNumberType() {
    return phoneNumberType;
  }

  public final String getPicture() {
    return picture;
  }

  public final String getSubtitle() {
    return subtitle;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PhoneContactItemViewObject)) {
      return false;
    }
    PhoneContactItemViewObject other = (PhoneContactItemViewObject) o;
    // phoneNumberType is compared by reference with ==; the base selected flag and click handler
    // do not take part.
    return id == other.id
            && Equality.areEqual(title, other.title)
            && Equality.areEqual(subtitle, other.subtitle)
            && Equality.areEqual(callNumber, other.callNumber)
            && Equality.areEqual(picture, other.picture)
            && phoneNumberType == other.phoneNumberType;
  }

  @Override
  public final int hashCode() {
    // Folds the id's high and low halves with XOR, then for each field multiplies by 31 and adds
    // its hash, counting null as 0.
    int result = (int) (id ^ (id >>> 32));
    result = result * 31 + (title == null ? 0 : title.hashCode());
    result = result * 31 + (subtitle == null ? 0 : subtitle.hashCode());
    result = result * 31 + (callNumber == null ? 0 : callNumber.hashCode());
    result = result * 31 + (picture == null ? 0 : picture.hashCode());
    result = result * 31 + (phoneNumberType == null ? 0 : phoneNumberType.hashCode());
    return result;
  }
}
