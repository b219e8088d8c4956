/*
 * Value holder for a user name and subtitle, a visibility flag for the post layout, and a message
 * list, with equality and hashing over all four. The two names may be null, while the list must
 * not be. The flag and the list can be reassigned after construction, so the hash of an instance
 * changes if either is changed while it sits in a hash-based collection.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GoogleReviewsState {
    
    public final String userName;
    public final String userSubtitle;

    /**
     * Mutable, as is messages, unlike the two final name fields.
     */
    public boolean postMessageLayoutIsVisible;

    public List messages;

    public GoogleReviewsState(String userName, String userSubtitle, boolean postMessageLayoutIsVisible, List messages) {
        // Only the list is checked; a null list would otherwise fail later in hashCode.
        Intrinsics.checkNotNullParameter(messages, "messages");
        this.userName = userName;
        this.userSubtitle = userSubtitle;
        this.postMessageLayoutIsVisible = postMessageLayoutIsVisible;
        this.messages = messages;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoogleReviewsState)) {
            return false;
        }
        GoogleReviewsState googleReviewsState = (GoogleReviewsState) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses String.equals.
        if (!Intrinsics.areEqual(this.userName, googleReviewsState.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userSubtitle, googleReviewsState.userSubtitle)) {
            return false;
        }
        if (this.postMessageLayoutIsVisible != googleReviewsState.postMessageLayoutIsVisible) {
            return false;
        }
        // Compares through List.equals, so both element order and element equality matter.
        return Intrinsics.areEqual(this.messages, googleReviewsState.messages);
    }

    @Override
    public int hashCode() {
        String str = this.userName;
        // Hash is ((h(userName)*31 + h(userSubtitle))*31 + flag)*31 + h(messages), where null
        // counts as 0 and the flag as 0 or 1; for example, both names null with the flag true
        // gives ((0+0)*31 + 1)*31 = 31, plus the list hash.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.userSubtitle;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        int i = this.postMessageLayoutIsVisible ? 1 : 0;
        // The ternary always yields i itself, 0 or 1.
        int hashCode3 = (hashCode2 + (i != 0 ? 1 : i)) * 31;
        return this.messages.hashCode() + hashCode3;
    }

    @Override
    public String toString() {
        boolean z = this.postMessageLayoutIsVisible;
        List list = this.messages;
        // The label is State, not the class name.
        return "State(userName=" + this.userName + ", userSubtitle=" + this.userSubtitle + ", postMessageLayoutIsVisible=" + z + ", messages=" + list + ")";
    }

}
