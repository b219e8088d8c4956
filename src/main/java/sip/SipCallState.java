package sip;

/**
 * An event about one call that the SIP manager hands to its SipEventListener (accepted, ended,
 * error, failed, hung up).
 */
public abstract class SipCallState {
}
