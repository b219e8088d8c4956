/*
 * Holds a snapshot of what a conversation screen shows: the other party's details, three
 * visibility flags and the message list. The constructor fills optional arguments from a bitmask
 * of defaults, forces contact, isUserRingover, isUserLocal and userStatus to null or false, and
 * rejects a null message list. equals, hashCode and toString all walk the same thirteen fields in
 * the same order. Two states are therefore equal exactly when every field matches.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationState {
    /**
     * Always null after construction, since the constructor takes no contact argument; equals and
     * hashCode still include it.
     */
    @Nullable
    public final RingoverApiResponse.ContactResponse contact;
    /**
     * This flag and isUserLocal are always false as constructed, whatever arguments are passed.
     */
    public final boolean isUserRingover;
    public final boolean isUserLocal;
    @Nullable
    public final String userName;
    @Nullable
    public final String userSubtitle;
    /**
     * Always null after construction, because no constructor argument sets it.
     */
    @Nullable
    public final Integer userStatus;
    @Nullable
    public final String userPicture;
    @Nullable
    public final String userNumber;
    @Nullable
    public final String conversationPageName;
    public final boolean postMessageLayoutIsVisible;
    public final boolean chooseTemplateIsVisible;
    public final boolean waitingForReplyIsVisible;
    /**
     * The only non-final field. Reassigning it after the state is stored in a hash-based
     * collection changes its hashCode and equals results. It is never null after construction,
     * because the constructor checks it.
     */
    @NotNull
    public List messages;

    // Bits set in defaultsMask replace the matching argument with its default value.
    public ConversationState(String userName, String userSubtitle, String userPicture, String userNumber, String conversationPageName, boolean postMessageLayoutIsVisible, boolean chooseTemplateIsVisible, boolean waitingForReplyIsVisible, ArrayList messages, int defaultsMask) {
        super();
        // Works on a local of type List so the default for bit 4096 can be an empty List, which
        // the ArrayList parameter could not hold.
        List messageList = messages;
        // Mask bits map one-to-one to arguments: 8 userName, 16 userSubtitle, 64 userPicture, 128
        // userNumber, 256 conversationPageName, 512, 1024 and 2048 the three flags, and 4096
        // messages; other bits are ignored. For example, mask 4104 (4096 plus 8) clears userName
        // and replaces messages with an empty list, keeping every other argument.
        if ((defaultsMask & 8) != 0) {
            userName = null;
        }

        if ((defaultsMask & 16) != 0) {
            userSubtitle = null;
        }

        if ((defaultsMask & 64) != 0) {
            userPicture = null;
        }

        if ((defaultsMask & 128) != 0) {
            userNumber = null;
        }

        if ((defaultsMask & 256) != 0) {
            conversationPageName = null;
        }

        if ((defaultsMask & 512) != 0) {
            postMessageLayoutIsVisible = false;
        }

        if ((defaultsMask & 1024) != 0) {
            chooseTemplateIsVisible = false;
        }

        if ((defaultsMask & 2048) != 0) {
            waitingForReplyIsVisible = false;
        }

        if ((defaultsMask & 4096) != 0) {
            // The empty list is substituted before the null check, so a caller may pass null
            // messages when bit 4096 is set.
            messageList = EmptyList.INSTANCE;
        }

        // Throws if messages is null and bit 4096 was not set. The list is then stored by
        // reference, not copied.
        Intrinsics.checkNotNullParameter(messageList, "messages");
        this.contact = null;
        this.isUserRingover = false;
        this.isUserLocal = false;
        this.userName = userName;
        this.userSubtitle = userSubtitle;
        this.userStatus = null;
        this.userPicture = userPicture;
        this.userNumber = userNumber;
        this.conversationPageName = conversationPageName;
        this.postMessageLayoutIsVisible = postMessageLayoutIsVisible;
        this.chooseTemplateIsVisible = chooseTemplateIsVisible;
        this.waitingForReplyIsVisible = waitingForReplyIsVisible;
        this.messages = messageList;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // The same reference is equal at once. Otherwise any object that is not a
        // ConversationState, including null, is unequal. Fields are compared null-safely in
        // declaration order, stopping at the first mismatch.
        if (this != other) {
            if (other instanceof ConversationState) {
                ConversationState otherState = (ConversationState)other;
                if (!Intrinsics.areEqual(this.contact, otherState.contact)) {
                    return false;
                }

                if (this.isUserRingover != otherState.isUserRingover) {
                    return false;
                }

                if (this.isUserLocal != otherState.isUserLocal) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.userName, otherState.userName)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.userSubtitle, otherState.userSubtitle)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.userStatus, otherState.userStatus)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.userPicture, otherState.userPicture)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.userNumber, otherState.userNumber)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.conversationPageName, otherState.conversationPageName)) {
                    return false;
                }

                if (this.postMessageLayoutIsVisible != otherState.postMessageLayoutIsVisible) {
                    return false;
                }

                if (this.chooseTemplateIsVisible != otherState.chooseTemplateIsVisible) {
                    return false;
                }

                if (this.waitingForReplyIsVisible != otherState.waitingForReplyIsVisible) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.messages, otherState.messages)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a multiplier of 31; null fields add 0 and booleans add 1 or 0.
        // Take a state with every optional field null, every flag false and the empty default
        // list: every step gives 0 until the last adds the list hash of 1, so the result is 1.
        int result = this.contact == null ? 0 : this.contact.hashCode();
        result = result * 31 + (this.isUserRingover ? 1 : 0);
        result = result * 31 + (this.isUserLocal ? 1 : 0);
        result = result * 31 + (this.userName == null ? 0 : this.userName.hashCode());
        result = result * 31 + (this.userSubtitle == null ? 0 : this.userSubtitle.hashCode());
        result = result * 31 + (this.userStatus == null ? 0 : this.userStatus.hashCode());
        result = result * 31 + (this.userPicture == null ? 0 : this.userPicture.hashCode());
        result = result * 31 + (this.userNumber == null ? 0 : this.userNumber.hashCode());
        result = result * 31 + (this.conversationPageName == null ? 0 : this.conversationPageName.hashCode());
        result = result * 31 + (this.postMessageLayoutIsVisible ? 1 : 0);
        result = result * 31 + (this.chooseTemplateIsVisible ? 1 : 0);
        result = result * 31 + (this.waitingForReplyIsVisible ? 1 : 0);
        return result * 31 + this.messages.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        // Labels the output State( rather than with the class name, and lists the fields in the
        // same order equals checks them.
        return "State(contact=" + this.contact + ", isUserRingover=" + this.isUserRingover + ", isUserLocal=" + this.isUserLocal + ", userName=" + this.userName + ", userSubtitle=" + this.userSubtitle + ", userStatus=" + this.userStatus + ", userPicture=" + this.userPicture + ", userNumber=" + this.userNumber + ", conversationPageName=" + this.conversationPageName + ", postMessageLayoutIsVisible=" + this.postMessageLayoutIsVisible + ", chooseTemplateIsVisible=" + this.chooseTemplateIsVisible + ", waitingForReplyIsVisible=" + this.waitingForReplyIsVisible + ", messages=" + this.messages + ')';
    }
}
