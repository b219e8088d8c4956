/*
 * Forwarding state carrying a loaded contact list; its inherited forwarding fields keep the base
 * defaults.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding;

import java.util.ArrayList;
import java.util.List;

public final class CallForwardingContactsLoaded extends CallForwardingState {
    public final List items;

    public CallForwardingContactsLoaded(ArrayList arrayList) {
        this.items = arrayList;
    }
}
