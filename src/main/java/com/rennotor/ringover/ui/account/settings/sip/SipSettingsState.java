/*
 * Immutable value holding what the SIP settings screen shows: a fixed server address, the user
 * name, the SIP password and whether the password may be shown. Equality and hashing cover all
 * four fields, including the fixed server.
 */
package com.rennotor.ringover.ui.account.settings.sip;

import java.util.Objects;

public final class SipSettingsState {

    /**
     * Private and set to one constant in the constructor, so every instance has the same server.
     */
    private final String server;
    public final String user;
    public final String password;
    public final boolean canSeeSipPassword;

    public SipSettingsState(String userName, String sipPassword, boolean isAdmin) {
        this.server = "sip.voip.example";
        this.user = userName;
        this.password = sipPassword;
        // Password visibility follows the admin flag the caller passes in.
        this.canSeeSipPassword = isAdmin;
    }

    @Override
    public final String toString() {
        return "State(server=" + server + ", user=" + user + ", password=" + password + ", canSeeSipPassword=" + canSeeSipPassword + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SipSettingsState)) {
            return false;
        }
        SipSettingsState other = (SipSettingsState) o;
        if (!Objects.equals(server, other.server)) {
            return false;
        }
        if (!Objects.equals(user, other.user)) {
            return false;
        }
        if (!Objects.equals(password, other.password)) {
            return false;
        }
        return canSeeSipPassword == other.canSeeSipPassword;
    }

    @Override
    public final int hashCode() {
        // server is never null, so it is hashed without a null check; user and password count as 0
        // when null, and the boolean adds 1 or 0 last.
        int result = (server.hashCode() * 31 + (user == null ? 0 : user.hashCode())) * 31;
        result = (result + (password != null ? password.hashCode() : 0)) * 31;
        return result + (canSeeSipPassword ? 1 : 0);
    }
}
