/*
 * Push SMS state that carries a chosen number, its label and a saved flag; this constructor always
 * leaves the contact response null.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

import com.rennotor.appcore.network.RingoverApiResponse;

public final class ContactSelection extends com.rennotor.ringover.ui.conversations.pushsms.PushSmsState {

  public final java.lang.String number;

  public final java.lang.String label;

  public final boolean isSaved;

  public final RingoverApiResponse.ContactResponse contact;

  public ContactSelection(java.lang.String number, java.lang.String label, boolean saved) {
    this.number = number;
    this.label = label;
    this.isSaved = saved;
    this.contact = null;
  }
}
