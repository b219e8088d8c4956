package com.rennotor.appcore.sipmanager;

/**
 * Contract for a SIP backend: account registration, calls, TURN settings and shutdown.
 */
public abstract class SipManagerBase {

  public abstract void registerAccount(String accountConfig);

  public abstract void placeCall(String callParams, String accountParams);

  public abstract void setTurnConfig(TurnConfig sipConfig);

  public abstract boolean isCallActive(String callParams);

  public abstract void shutdown();
}
