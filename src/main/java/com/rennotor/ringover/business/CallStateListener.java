/*
 * Receives Android telephony call-state changes and only logs them through the shared
 * multi-logger, one message per state. The phone number argument plays no part, and no state is
 * kept between calls.
 */
package com.rennotor.ringover.business;

import android.telephony.PhoneStateListener;

import app.logging.Loggers;

public final class CallStateListener extends PhoneStateListener {
  public final CallAlertManager viewModel;
  
  public CallStateListener(CallAlertManager viewModel) {
    this.viewModel = viewModel;
  }
  
  public void onCallStateChanged(int state, String phoneNumber) {
    // 0, 1 and 2 are the TelephonyManager idle, ringing and off-hook states; any other value is
    // logged as unexpected together with its number.
    if (state != 0) {
      if (state != 1) {
        if (state != 2) {
          Loggers.multiLogger.debug(android.support.v4.media.c_2.f("onCallStateChanged => Phone state is unexpected: ", state));
        } else {
          Loggers.multiLogger.debug("onCallStateChanged => Phone state is off hook");
        } 
      } else {
        Loggers.multiLogger.debug("onCallStateChanged => Phone state is ringing");
      } 
    } else {
      Loggers.multiLogger.debug("onCallStateChanged => Phone state is idle");
    } 
  }
}
