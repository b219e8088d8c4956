package com.rennotor.appcore.sipmanager;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.List;

import sipstatus.SipCallStatus;

/**
 * Contract for a SIP backend: account registration, calls, TURN settings and shutdown.
 */
public abstract class SipManagerBase {

  public abstract void registerAccount(String accountConfig);

  public abstract void placeCall(String callParams, String accountParams);

  public abstract void setTurnConfig(TurnConfig sipConfig);

  public abstract boolean isCallActive(String callParams);

  public abstract void shutdown();

  public abstract SipEventListener getEventListener();

  public abstract void setEventListener(SipEventListener listener);

  /** Registers userName on the first of uris, then places the call callId from from to to. */
  public abstract void registerAndCall(String callId, String userName, String password, List<RingoverApiResponse.UserUriResponse> uris, String from, String to, boolean hideOutNumber, String transferCallId);

  public abstract void hangUp(String callId);

  public abstract void setMute(String callId, boolean mute);

  public abstract void setHold(String callId, boolean hold);

  public abstract void sendDtmf(String callId, String digits);

  public abstract void useSpeaker(String callId);

  public abstract void useEarpiece(String callId);

  public abstract SipCallStatus getCallState(String callId);

  /** The value of header in the SIP message that brought the call, or null. */
  public abstract String getCallToHeader(String callId, String header);

  public abstract void reconnect();
}
