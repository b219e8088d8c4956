/*
 * Stateless call status: every instance of the class equals every other and shares one fixed hash
 * code and name, so comparing against INSTANCE also matches any other instance.
 */
package com.rennotor.appcore.sipmanager;

import sipstatus.SipCallStatus;

public final class SipCallStatusEarly extends SipCallStatus {
  public static final SipCallStatusEarly INSTANCE = new SipCallStatusEarly();

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof SipCallStatusEarly)) return false;
    return true;
  }

  @Override
  public int hashCode() { return 1268176512; }

  @Override
  public String toString() { return "SipCallStatusEarly"; }
}
