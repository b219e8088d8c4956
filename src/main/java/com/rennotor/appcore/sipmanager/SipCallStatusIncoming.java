/*
 * Stateless call status: any two instances are equal and share one constant hash code, so
 * comparing against INSTANCE also matches any other instance.
 */
package com.rennotor.appcore.sipmanager;

import sipstatus.SipCallStatus;

public final class SipCallStatusIncoming extends SipCallStatus {
  public static final SipCallStatusIncoming INSTANCE = new SipCallStatusIncoming();

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof SipCallStatusIncoming)) return false;
    return true;
  }

  @Override
  public int hashCode() { return -1678833687; }

  @Override
  public String toString() { return "SipCallStatusIncoming"; }
}
