package com.rennotor.ringover.ui.navigation.dialer;

/**
 * Two distinct instances act as tags passed to setDialerAction; compare by identity.
 */
public final class FragmentType {
  public static final FragmentType CALL_LIST = new FragmentType();
  public static final FragmentType CAMPAIGN = new FragmentType();
}
