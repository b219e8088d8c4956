package sipstatus;

/**
 * State of one call as the SIP service reports it; each state is a singleton subclass in
 * com.rennotor.appcore.sipmanager (calling, early, incoming, connecting, confirmed, disconnected).
 */
public abstract class SipCallStatus {
}
