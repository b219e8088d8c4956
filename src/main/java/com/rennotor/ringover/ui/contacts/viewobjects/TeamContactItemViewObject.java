/*
 * Holds one contact entry with a picture, an Integer status and a selection flag that can change.
 * The long constructor forwards everything to the base with flags 32, a bit the base never tests,
 * and stores its own copies for the overridden getters, copy, equals and hashCode. The short
 * constructor turns bits of its mask into null arguments, starts the item unselected and delegates
 * to the long one.
 */
package com.rennotor.ringover.ui.contacts.viewobjects;

import util.Equality;

import lombok.ToString;

@ToString
public final class TeamContactItemViewObject extends ContactItemViewObject {

  private final long id;
  private final String title;
  private final String subtitle;
  private final String callNumber;
  private boolean selected;
  private final String picture;
  private final Integer status;

  /**
   * Each bit set in {@code defaults} replaces the matching argument with null:
   * 2 title, 4 subtitle, 8 callNumber, 0x20 picture, 0x40 status.
   * The item starts unselected.
   */
  public TeamContactItemViewObject(
          long id,
          String title,
          String subtitle,
          String callNumber,
          String picture,
          Integer status,
          int defaults
  ){
    // Example: defaults 0x60 passes a null picture and a null status while title, subtitle and
    // call number pass through; bit 0x10 is not tested, and selected is always false here.
    this(
            id,
            (defaults & 2) != 0 ? null : title,
            (defaults & 4) != 0 ? null : subtitle,
            (defaults & 8) != 0 ? null : callNumber,
            false,
            (defaults & 0x20) != 0 ? null : picture,
            (defaults & 0x40) != 0 ? null : status
    );
  }

  public TeamContactItemViewObject(
          long id,
          String title,
          String subtitle,
          String callNumber,
          boolean selected,
          String picture,
          Integer status
  ){
    // Bit 0x20 alone is not tested by the base constructor, so it keeps the given text fields and
    // selected value.
    super(
            id,
            title,
            subtitle,
            callNumber,
            selected,
            32
    );
    this.id=id;
    this.title=title;
    this.subtitle=subtitle;
    this.callNumber=callNumber;
    this.selected=selected;
    this.picture=picture;
    this.status=status;
  }

  @Override
  public final ContactItemViewObject copy() {
    // Copies the current selection; the base click handler is not passed on.
    return new TeamContactItemViewObject(
            this.id,
            this.title,
            this.subtitle,
            this.callNumber,
            this.selected,
            this.picture,
            this.status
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

  // Marks the item as selected or unselected, as given.
  @Override
  public final void setSelected(boolean selected) {
    // Only this class's field changes, and equals and hashCode read it; the base class's own
    // selected field keeps its constructor value.
    this.selected = selected;
  }

  public final String getPicture() {
    return picture;
  }

  public final Integer getStatus() {
    return status;
  }

  public final String getSubtitle() {
    return subtitle;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TeamContactItemViewObject)) {
      return false;
    }
    TeamContactItemViewObject other = (TeamContactItemViewObject) o;
    // status goes through Equality.areEqual like the strings rather than being compared with ==.
    return id == other.id
            && Equality.areEqual(title, other.title)
            && Equality.areEqual(subtitle, other.subtitle)
            && Equality.areEqual(callNumber, other.callNumber)
            && selected == other.selected
            && Equality.areEqual(picture, other.picture)
            && Equality.areEqual(status, other.status);
  }

  @Override
  public final int hashCode() {
    int result = (int) (id ^ (id >>> 32));
    result = result * 31 + (title == null ? 0 : title.hashCode());
    result = result * 31 + (subtitle == null ? 0 : subtitle.hashCode());
    result = result * 31 + (callNumber == null ? 0 : callNumber.hashCode());
    result = result * 31 + (selected ? 1 : 0);
    result = result * 31 + (picture == null ? 0 : picture.hashCode());
    // A non-null status hashes to its int value through Integer.hashCode, and a null status adds
    // 0, so null and a status of 0 contribute the same.
    result = result * 31 + (status == null ? 0 : status.hashCode());
    return result;
  }

}
