/*
 * Mutable value holder for a conversation header: the current view, whether it is a single
 * conversation, the API contact, and the user's Ringover flag, name, subtitle and picture. The
 * constructor takes a defaults bitmask that swaps chosen arguments for false or null. equals,
 * hashCode and toString cover all eight fields, so two headers built from equal inputs compare and
 * hash alike.
 */
package com.rennotor.ringover.ui.conversations;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationHeaderState {
    public boolean isSingleConversation;
    public boolean isUserLocal;

    public RingoverApiResponse.ContactResponse contact;

    public String currentView;
    public boolean isUserRingover;

    public String userName;

    public String userPicture;

    public String userSubtitle;

    // Each set bit in "defaults" replaces the matching argument with its default value
    public ConversationHeaderState(String currentView, boolean isSingleConversation, RingoverApiResponse.ContactResponse contact, boolean isUserRingover, String userName, String userSubtitle, String userPicture, int defaults) {
        // currentView has no default bit, so bit 1 selects nothing and the argument is stored as
        // given; hashCode dereferences it, so it must be non-null there.
        this.currentView = currentView;
        // Example: defaults 0x24 (bits 4 and 0x20) makes contact and userName null, while
        // isSingleConversation keeps its argument because bit 2 is clear.
        this.isSingleConversation = (defaults & 2) != 0 ? false : isSingleConversation;
        this.contact = (defaults & 4) != 0 ? null : contact;
        this.isUserRingover = (defaults & 8) != 0 ? false : isUserRingover;
        // isUserLocal has no argument and always starts false, so bit 0x10 changes nothing.
        this.isUserLocal = false;
        this.userName = (defaults & 0x20) != 0 ? null : userName;
        this.userSubtitle = (defaults & 0x40) != 0 ? null : userSubtitle;
        this.userPicture = (defaults & 0x80) != 0 ? null : userPicture;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationHeaderState)) {
            return false;
        }
        ConversationHeaderState conversationHeaderState = (ConversationHeaderState) other;
        // Nullable fields go through Intrinsics.areEqual, which treats two nulls as equal; the
        // booleans compare with ==.
        return Intrinsics.areEqual(this.currentView, conversationHeaderState.currentView) && this.isSingleConversation == conversationHeaderState.isSingleConversation && Intrinsics.areEqual(this.contact, conversationHeaderState.contact) && this.isUserRingover == conversationHeaderState.isUserRingover && this.isUserLocal == conversationHeaderState.isUserLocal && Intrinsics.areEqual(this.userName, conversationHeaderState.userName) && Intrinsics.areEqual(this.userSubtitle, conversationHeaderState.userSubtitle) && Intrinsics.areEqual(this.userPicture, conversationHeaderState.userPicture);
    }

    @Override
    public final int hashCode() {
        RingoverApiResponse.ContactResponse contactResponse = this.contact;
        String name = this.userName;
        String subtitle = this.userSubtitle;
        String picture = this.userPicture;
        // Folds the same eight fields that equals checks as result*31 + field hash, with null
        // counting 0 and true counting 1, so equal states get equal hashes.
        return (((((((this.currentView.hashCode() * 31) + (this.isSingleConversation ? 1 : 0)) * 31 + (contactResponse == null ? 0 : contactResponse.hashCode())) * 31 + (this.isUserRingover ? 1 : 0)) * 31 + (this.isUserLocal ? 1 : 0)) * 31 + (name == null ? 0 : name.hashCode())) * 31 + (subtitle == null ? 0 : subtitle.hashCode())) * 31 + (picture == null ? 0 : picture.hashCode());
    }

    @Override
    public final String toString() {
        return "State(currentView=" + this.currentView + ", isSingleConversation=" + this.isSingleConversation + ", contact=" + this.contact + ", isUserRingover=" + this.isUserRingover + ", isUserLocal=" + this.isUserLocal + ", userName=" + this.userName + ", userSubtitle=" + this.userSubtitle + ", userPicture=" + this.userPicture + ')';
    }
}
