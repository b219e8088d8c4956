/*
 * Holds one letter header row, identified by an id and a letter. It passes null text and flags 62
 * to the base; 62 sets bits 2, 4, 8 and 0x10, so the base stores null title, subtitle and call
 * number and selected false.
 */
package com.rennotor.ringover.ui.contacts.viewobjects;

import util.Equality;

import lombok.ToString;

@ToString
public final class LetterHeaderContactItemViewObject extends ContactItemViewObject{

  private final long id;
  private final String letter;

  public LetterHeaderContactItemViewObject(long id, String letter){
    super(
        id,
        null,
        null,
        null,
        false,
        62
    );
    this.id=id;
    this.letter=letter;
  }

  @Override
  public final ContactItemViewObject copy() {
    return new LetterHeaderContactItemViewObject(
        this.id,
        this.letter
    );
  }

  @Override
  public final long getId() {
    return id;
  }

  public final String getLetter() {
    return letter;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LetterHeaderContactItemViewObject)) {
      return false;
    }
    LetterHeaderContactItemViewObject other = (LetterHeaderContactItemViewObject) o;
    return id == other.id && Equality.areEqual(letter, other.letter);
  }

  @Override
  public final int hashCode() {
    // For id 5 and letter "A", whose hash is 65, this gives 5 * 31 + 65 = 220.
    return (int) (id ^ (id >>> 32)) * 31 + (letter == null ? 0 : letter.hashCode());
  }
}
