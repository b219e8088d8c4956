/*
 * Holds a list of push SMS messages, taken as an ArrayList but stored as a List. Equality, hash
 * and string all delegate to that list.
 */
package com.rennotor.ringover.ui.conversations.components;

import java.util.ArrayList;
import java.util.List;

public final class PushSmsState {

    public final List pushSmsMessages;

    public PushSmsState(ArrayList pushSmsMessages) {
        e7.t0_2.l(pushSmsMessages, "pushSmsMessages");
        this.pushSmsMessages = pushSmsMessages;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushSmsState)) {
            return false;
        }
        // Equality rests only on the message lists, compared with e7.t0_2.b; the hash is likewise
        // the list's own hash.
        return e7.t0_2.b(this.pushSmsMessages, ((PushSmsState) obj).pushSmsMessages);
    }

    @Override
    public final int hashCode() {
        return this.pushSmsMessages.hashCode();
    }

    @Override
    public final String toString() {
        return "State(pushSmsMessages=" + this.pushSmsMessages + ")";
    }
}
