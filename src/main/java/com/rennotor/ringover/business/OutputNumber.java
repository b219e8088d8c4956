/*
 * Value type for one output phone number built from an API phone-number entry: id, type, number,
 * two text labels, icon URL, color, SMS capability, IVR id and a mutable selected flag. equals,
 * hashCode and toString each cover all ten fields, so two entries are equal only when every field
 * matches, selection included. copy gives a new instance with the same field values.
 */
package com.rennotor.ringover.business;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

public final class OutputNumber {
  public final Long id;
  
  public final RingoverApiResponse.PhoneNumberResponse.PhoneNumberType type;
  
  public final String number;
  
  public final String label;
  
  public final String libelle;
  
  public final String iconUrl;
  
  public final String color;
  
  public final boolean isCanSendSms;
  
  public final Long ivrId;
  
  /**
   * The one mutable field; because equals and hashCode include it, toggling it on an instance kept
   * in a HashSet or used as a HashMap key makes that entry unfindable.
   */
  public boolean selected;
  
  public OutputNumber(Long id, RingoverApiResponse.PhoneNumberResponse.PhoneNumberType type, String number, String label, String libelle, String iconUrl, String color, boolean isCanSendSms, Long ivrId, boolean selected) {
    this.id = id;
    this.type = type;
    this.number = number;
    this.label = label;
    this.libelle = libelle;
    this.iconUrl = iconUrl;
    this.color = color;
    this.isCanSendSms = isCanSendSms;
    this.ivrId = ivrId;
    this.selected = selected;
  }
  
  /**
   * Short form for entries known only by id and number: type, labels, icon, color and IVR id are
   * null and SMS sending is false.
   */
  public OutputNumber(Long id, String number, boolean selected) {
    this(id, null, number, null, null, null, null, false, null, selected);
  }
  
  /**
   * Static, so callers pass the source instance; the new object starts with the same selected flag
   * and can then be toggled without touching the source.
   */
  public static OutputNumber copy(OutputNumber outputNumber) {
    return new OutputNumber(outputNumber.id, outputNumber.type, outputNumber.number, outputNumber.label, outputNumber.libelle, outputNumber.iconUrl, outputNumber.color, outputNumber.isCanSendSms, outputNumber.ivrId, outputNumber.selected);
  }
  
  public final boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof OutputNumber))
      return false; 
    if (!Intrinsics.areEqual(this.id, ((OutputNumber)other).id))
      return false; 
    // Type is compared by identity, not by equals.
    if (this.type != ((OutputNumber)other).type)
      return false; 
    if (!Intrinsics.areEqual(this.number, ((OutputNumber)other).number))
      return false; 
    if (!Intrinsics.areEqual(this.label, ((OutputNumber)other).label))
      return false; 
    if (!Intrinsics.areEqual(this.libelle, ((OutputNumber)other).libelle))
      return false; 
    if (!Intrinsics.areEqual(this.iconUrl, ((OutputNumber)other).iconUrl))
      return false; 
    if (!Intrinsics.areEqual(this.color, ((OutputNumber)other).color))
      return false; 
    if (this.isCanSendSms != ((OutputNumber)other).isCanSendSms)
      return false; 
    if (!Intrinsics.areEqual(this.ivrId, ((OutputNumber)other).ivrId))
      return false; 
    return (this.selected == ((OutputNumber)other).selected);
  }
  
  public final int hashCode() {
    // Each field adds its hash and the sum is multiplied by 31, nine times in all, so the id's
    // hash ends up multiplied by 31^9; example: id 1L with all other fields null or false gives
    // 31^9, which overflows int and wraps, while all-null fields with selected true give 1.
    int result = (this.id == null ? 0 : this.id.hashCode()) * 31;
    result = (result + (this.type == null ? 0 : this.type.hashCode())) * 31;
    result = (result + (this.number == null ? 0 : this.number.hashCode())) * 31;
    result = (result + (this.label == null ? 0 : this.label.hashCode())) * 31;
    result = (result + (this.libelle == null ? 0 : this.libelle.hashCode())) * 31;
    result = (result + (this.iconUrl == null ? 0 : this.iconUrl.hashCode())) * 31;
    result = (result + (this.color == null ? 0 : this.color.hashCode())) * 31;
    result = (result + (this.isCanSendSms ? 1 : 0)) * 31;
    result = (result + (this.ivrId == null ? 0 : this.ivrId.hashCode())) * 31;
    return result + (this.selected ? 1 : 0);
  }
  
  /**
   * Lists all ten fields in declaration order; null fields print as "null".
   */
  public final String toString() {
    return "OutputNumber(id=" + this.id + ", type=" + this.type + ", number=" + this.number + ", label=" + this.label
        + ", libelle=" + this.libelle + ", iconUrl=" + this.iconUrl + ", color=" + this.color
        + ", isCanSendSms=" + this.isCanSendSms + ", ivrId=" + this.ivrId + ", selected=" + this.selected + ")";
  }
}
