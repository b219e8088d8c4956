/*
 * Forwarding state carrying the loaded transfer options; its inherited forwarding fields keep the
 * base defaults.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding;

import java.util.ArrayList;
import java.util.List;

public final class CallForwardingTransferOptionsLoaded extends CallForwardingState {
    public final List items;

    public CallForwardingTransferOptionsLoaded(ArrayList arrayList) {
        this.items = arrayList;
    }
}
