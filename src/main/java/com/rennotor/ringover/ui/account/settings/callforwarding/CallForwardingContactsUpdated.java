/*
 * Forwarding state carrying an updated contact list; its inherited forwarding fields keep the base
 * defaults.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding;

import java.util.ArrayList;
import java.util.List;

public final class CallForwardingContactsUpdated extends CallForwardingState {
    public final List items;

    public CallForwardingContactsUpdated(ArrayList arrayList) {
        this.items = arrayList;
    }
}
