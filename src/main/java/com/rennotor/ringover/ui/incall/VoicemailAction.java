/*
 * Marker event that InCallContactViewModel posts after a voicemail transfer.
 */
package com.rennotor.ringover.ui.incall;

public final class VoicemailAction extends InCallHolder {
   public VoicemailAction(String contactName) {
      super();
   }
}
