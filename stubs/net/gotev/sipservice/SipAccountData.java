// Stand-in for net.gotev.sipservice.SipAccountData (pjsip wrapper, not served here): the account
// the app registers. The one-letter fields are the names the app sets; b() is the account id,
// "sip:user@host".
package net.gotev.sipservice;

import java.io.Serializable;

public class SipAccountData implements Serializable {
    /** User name. */
    public String c;
    /** Password. */
    public String e;
    /** Registrar host. */
    public String k;
    /** Realm (the registrar host too). */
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
        return "sip:" + c + "@" + l;
    }

    @Override
    public String toString() {
        return "SipAccountData(" + b() + ", port=" + o + ", tcp=" + q + ", turn=" + r + ")";
    }
}
