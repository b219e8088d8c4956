/*
 * Keeps one SipServiceProvider, created when the class loads. getInstance returns that same object
 * every time, and nothing else can construct one.
 */
package sip;

/**
 * The app's SIP service provider singleton; the debug settings fetch it before changing a PJSIP
 * setting so that it exists when the setting is next applied.
 */
public final class SipServiceProvider {
    private static final SipServiceProvider INSTANCE = new SipServiceProvider();

    private SipServiceProvider() {
    }

    public static SipServiceProvider getInstance() {
        return INSTANCE;
    }
}
