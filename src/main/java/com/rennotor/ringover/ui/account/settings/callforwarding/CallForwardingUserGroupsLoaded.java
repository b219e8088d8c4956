/*
 * Forwarding state carrying the loaded user groups; its inherited forwarding fields keep the base
 * defaults.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding;

import java.util.ArrayList;
import java.util.List;

public final class CallForwardingUserGroupsLoaded extends CallForwardingState {
    public final List items;

    public CallForwardingUserGroupsLoaded(ArrayList arrayList) {
        this.items = arrayList;
    }
}
