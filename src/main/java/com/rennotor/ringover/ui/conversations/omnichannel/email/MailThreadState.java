/*
 * Value holder for a mail thread's subject and its list of messages. Equality and hash use both
 * fields.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

import e7.Intrinsics;

import java.util.List;

public final class MailThreadState
{

    public final String subject;
    /**
     * Not final, so replacing the list changes both equals and hashCode.
     */
    public List messages;

    public MailThreadState(String subject, List messages)
    {
        // messages must be non-null, while subject may be null.
        Intrinsics.checkNotNullParameter(messages, "messages");
        this.subject = subject;
        this.messages = messages;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MailThreadState)) {
            return false;
        }
        MailThreadState states = (MailThreadState) obj;
        if (!Intrinsics.areEqual(subject, states.subject)) {
            return false;
        }
        if (!Intrinsics.areEqual(messages, states.messages)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = subject;
        // A null subject adds 0, so the hash is then just messages.hashCode().
        return ((str == null ? 0 : str.hashCode()) * 31) + messages.hashCode();
    }

    @Override
    public String toString() {
        // The output starts with "State(" and shows the subject, or null when it is null.
        return "State(subject=" + ((Object) subject) + ", messages=" + messages + ")";
    }
}
