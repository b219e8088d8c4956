/*
 * Bundles the member contacts, the conversations, an optional WhatsApp channel conversations
 * response and the call log list into one value that is compared field by field.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;

import e7.Intrinsics;

import java.util.List;

public final class CallLogsResult {
    public final List callLog;
    public final RingoverApiResponse.ChannelConversationsResponse channelConversationsWhatsApp;
    public final RingoverApiResponse.ConversationsResponse conversations;
    public final List membersContacts;

    /**
     * Only channelConversationsResponse skips the Intrinsics.l call, and it is the one field that
     * hashCode treats as possibly null.
     */
    public CallLogsResult(List membersContacts, RingoverApiResponse.ConversationsResponse conversationsResponse, RingoverApiResponse.ChannelConversationsResponse channelConversationsResponse, List callLog) {
        Intrinsics.l(membersContacts, "membersContacts");
        Intrinsics.l(conversationsResponse, "conversations");
        Intrinsics.l(callLog, "callLog");
        this.membersContacts = membersContacts;
        this.conversations = conversationsResponse;
        this.channelConversationsWhatsApp = channelConversationsResponse;
        this.callLog = callLog;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallLogsResult)) {
            return false;
        }
        CallLogsResult callLogsResult = (CallLogsResult) obj;
        // All four fields must match under Intrinsics.b; the instanceof test makes a null argument
        // or another type return false.
        if (!Intrinsics.b(this.membersContacts, callLogsResult.membersContacts) || !Intrinsics.b(this.conversations, callLogsResult.conversations) || !Intrinsics.b(this.channelConversationsWhatsApp, callLogsResult.channelConversationsWhatsApp) || !Intrinsics.b(this.callLog, callLogsResult.callLog)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int channelHash;
        // The hash is ((members*31 + conversations)*31 + channel)*31 + callLog, with a null
        // channel counting as 0. For example, hashes 1, 2, null and 3 give 33*31=1023, then
        // 1023*31=31713, plus 3 is 31716; overflow wraps.
        int partial = (this.conversations.hashCode() + (this.membersContacts.hashCode() * 31)) * 31;
        RingoverApiResponse.ChannelConversationsResponse channelConversationsResponse = this.channelConversationsWhatsApp;
        if (channelConversationsResponse == null) {
            channelHash = 0;
        } else {
            channelHash = channelConversationsResponse.hashCode();
        }
        return this.callLog.hashCode() + ((partial + channelHash) * 31);
    }

    public final String toString() {
        // Prints with a "Result(" prefix rather than the class name.
        return "Result(membersContacts=" + this.membersContacts + ", conversations=" + this.conversations + ", channelConversationsWhatsApp=" + this.channelConversationsWhatsApp + ", callLog=" + this.callLog + ")";
    }
}
