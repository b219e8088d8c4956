// Stand-in for net.gotev.sipservice.SipAccountData (pjsip wrapper, not served here): the account
// the app registers. The one-letter fields are the names the app sets; b() is the account id,
// "sip:user@host".
package net.gotev.sipservice;

import java.io.Serializable;

public class SipAccountData implements Serializable {
    /** SIP domain (registrar host). */
    public String c;
    /** Password. */
    public String e;
    /** Auth user name. */
    public String k;
    /** User name of the SIP URI. */
    public String l;
    /** Bearer token sent with the registration. */
    public String m;
    /** Device id sent with the registration. */
    public String n;
    /** Port. */
    public int o;
    /** Use TCP. */
    public boolean q;
    /** TURN enabled, server, user, password, transport (IP protocol number). */
    public boolean r;
    public String s;
    public String t;
    public String u;
    public int v;
    /** SRTP use. */
    public int w;

    public String b() {
        return "sip:" + l + "@" + c;
    }

    @Override
    public String toString() {
        return "SipAccountData(" + b() + ", port=" + o + ", tcp=" + q + ", turn=" + r + ")";
    }
}
