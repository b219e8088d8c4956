/*
 * Forwarding state carrying the loaded members; its inherited forwarding fields keep the base
 * defaults.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding;

import java.util.ArrayList;
import java.util.List;

public final class CallForwardingMembersLoaded extends CallForwardingState {
    public final List items;

    public CallForwardingMembersLoaded(ArrayList arrayList) {
        this.items = arrayList;
    }
}
