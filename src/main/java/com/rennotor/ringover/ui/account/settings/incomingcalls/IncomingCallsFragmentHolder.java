/*
 * Holds a single incoming-calls settings fragment in a final field that the constructor sets once.
 */
package com.rennotor.ringover.ui.account.settings.incomingcalls;

public final class IncomingCallsFragmentHolder {

    public final IncomingCallsSettingsFragment fragment;

    public IncomingCallsFragmentHolder(IncomingCallsSettingsFragment fragment) {
        this.fragment = fragment;
    }

}
