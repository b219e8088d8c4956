// Stand-in for the log levels of the pjsip wrapper net.gotev.sipservice (Logger.LogLevel; the
// library is not served here). The app picks DEBUG when it starts the SIP manager.
package net.gotev.sipservice;

public enum Logger$LogLevel {
    VERBOSE, DEBUG, INFO, WARNING, ERROR, OFF
}
