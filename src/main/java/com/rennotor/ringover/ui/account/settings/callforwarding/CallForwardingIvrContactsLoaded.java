/*
 * Forwarding state carrying the loaded IVR contacts; its inherited forwarding fields keep the base
 * defaults.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding;

import java.util.ArrayList;
import java.util.List;

public final class CallForwardingIvrContactsLoaded extends CallForwardingState {
    public final List items;

    public CallForwardingIvrContactsLoaded(ArrayList arrayList) {
        this.items = arrayList;
    }
}
