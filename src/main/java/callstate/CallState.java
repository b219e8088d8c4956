package callstate;

/**
 * What the SIP manager does once its account is registered: place the pending call
 * (RegisterAndCall), wait for the incoming one (RegisterAndWaitCall), or nothing (CallStatus).
 */
public abstract class CallState {
}
