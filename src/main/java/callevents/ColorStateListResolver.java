package callevents;

import sip.SipCallState;

/**
 * The name the call events of com.rennotor.appcore.sipmanager extend; it is the SipCallState that
 * the SIP manager's listener receives.
 */
public abstract class ColorStateListResolver extends SipCallState {
}
