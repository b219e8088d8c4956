/*
 * Mutable snapshot of an open conversation screen: the contact or user shown, the call and
 * blacklist flags, the group name and color, the message list, and the targets. The constructor
 * takes one argument per field except isErrorVisible and isUserLocal, plus a defaults bitmask in
 * which each set bit swaps its argument for false, null or an empty message list. isCanCallUser,
 * canAddBlacklist, groupName, groupColor, targets, targetRemaining and isErrorVisible are final;
 * the other fields can be reassigned after construction. equals, hashCode and toString cover all
 * nineteen fields.
 */
package com.rennotor.ringover.ui.conversations;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationState {
    public final boolean canAddBlacklist;
    public List messages;
    public boolean isSingleConversation;
    public final boolean isCanCallUser;
    public RingoverApiResponse.ContactResponse contact;
    public boolean isUserRingover;
    public boolean isUserLocal;
    public String userName;
    public String userSubtitle;
    public Integer userStatus;
    public String userPicture;
    public String userNumber;
    public String callFrom;
    public final String groupName;
    public final String groupColor;
    public final List targets;
    public final Integer targetRemaining;

    public final boolean isErrorVisible;

    /**
     * The constructor always overwrites this false initializer, taking the value from the argument
     * or, when bit 1 is set, false.
     */
    public boolean isAddFilesVisible = false;

    // Each set bit in "defaults" replaces the matching argument with its default value
    public ConversationState(
            boolean isAddFilesVisible,
            boolean isSingleConversation,
            boolean isCanCallUser,
            RingoverApiResponse.ContactResponse contact,
            boolean isUserRingover,
            String userName,
            String userSubtitle,
            Integer userStatus,
            String userPicture,
            String userNumber,
            String callFrom,
            ArrayList messages,
            boolean canAddBlacklist,
            String groupName,
            String groupColor,

            ArrayList targets,
            Integer targetRemaining,
            int defaults
    ) {
        // Computed first; when bit 0x2000 is set, the shared Kotlin EmptyList instance replaces
        // the argument instead of a new list, which is why the field is typed List rather than
        // ArrayList.
        List messageList = (defaults & 0x2000) != 0 ? EmptyList.INSTANCE : messages;
        // Example: defaults 0x2001 gives isAddFilesVisible false and messages the empty list,
        // while every other argument is kept.
        this.isAddFilesVisible = (defaults & 1) != 0 ? false : isAddFilesVisible;
        // isErrorVisible has no argument and is final, so it is false in every instance and bit 2
        // selects nothing.
        this.isErrorVisible = false;
        this.isSingleConversation = (defaults & 4) != 0 ? false : isSingleConversation;
        this.isCanCallUser = (defaults & 8) != 0 ? false : isCanCallUser;
        this.contact = (defaults & 0x10) != 0 ? null : contact;
        this.isUserRingover = (defaults & 0x20) != 0 ? false : isUserRingover;
        // isUserLocal has no argument and starts false, so bit 0x40 selects nothing, though the
        // field stays reassignable.
        this.isUserLocal = false;
        this.userName = (defaults & 0x80) != 0 ? null : userName;
        this.userSubtitle = (defaults & 0x100) != 0 ? null : userSubtitle;
        this.userStatus = (defaults & 0x200) != 0 ? null : userStatus;
        this.userPicture = (defaults & 0x400) != 0 ? null : userPicture;
        this.userNumber = (defaults & 0x800) != 0 ? null : userNumber;
        this.callFrom = (defaults & 0x1000) != 0 ? null : callFrom;
        this.messages = messageList;
        this.canAddBlacklist = (defaults & 0x4000) != 0 ? false : canAddBlacklist;
        this.groupName = (defaults & 0x8000) != 0 ? null : groupName;
        this.groupColor = (defaults & 0x10000) != 0 ? null : groupColor;

        // Stores the caller's ArrayList reference itself, with no copy; it is null when bit
        // 0x20000 is set, and both equals and hashCode accept null here.
        this.targets = (defaults & 0x20000) != 0 ? null : targets;
        this.targetRemaining = (defaults & 0x40000) != 0 ? null : targetRemaining;
    }

    @Override
    public final int hashCode() {
        // Built in stages over all nineteen fields as result*31 + field hash, with nulls counting
        // 0 and booleans counting 1 or 0. Example: the first four booleans true, false, true,
        // false give ((1*31+0)*31+1)*31+0 = 29822 before the trailing *31.
        int result = ((((this.isAddFilesVisible ? 1 : 0) * 31 + (this.isErrorVisible ? 1 : 0)) * 31 + (this.isSingleConversation ? 1 : 0)) * 31 + (this.isCanCallUser ? 1 : 0)) * 31;
        RingoverApiResponse.ContactResponse contactResponse = this.contact;
        String name = this.userName;
        String subtitle = this.userSubtitle;
        result = (((((result + (contactResponse == null ? 0 : contactResponse.hashCode())) * 31 + (this.isUserRingover ? 1 : 0)) * 31 + (this.isUserLocal ? 1 : 0)) * 31 + (name == null ? 0 : name.hashCode())) * 31 + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        Integer status = this.userStatus;
        String picture = this.userPicture;
        String number = this.userNumber;
        String from = this.callFrom;
        String group = this.groupName;
        String color = this.groupColor;
        // messages.hashCode() runs without a null check, so messages must be non-null; setting bit
        // 0x2000 guarantees this through the empty list.
        result = ((((((((result + (status == null ? 0 : status.hashCode())) * 31 + (picture == null ? 0 : picture.hashCode())) * 31 + (number == null ? 0 : number.hashCode())) * 31 + (from == null ? 0 : from.hashCode())) * 31 + this.messages.hashCode()) * 31 + (this.canAddBlacklist ? 1 : 0)) * 31 + (group == null ? 0 : group.hashCode())) * 31 + (color == null ? 0 : color.hashCode())) * 31;
        List list = this.targets;
        result = (result + (list == null ? 0 : list.hashCode())) * 31;
        Integer remaining = this.targetRemaining;
        return result + (remaining != null ? remaining.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints the "State(" prefix, the same prefix ConversationHeaderState uses, so the text
        // alone does not show which class produced it.
        return "State(isAddFilesVisible=" + this.isAddFilesVisible + ", isErrorVisible=" + this.isErrorVisible + ", isSingleConversation=" + this.isSingleConversation + ", isCanCallUser=" + this.isCanCallUser + ", contact=" + this.contact + ", isUserRingover=" + this.isUserRingover + ", isUserLocal=" + this.isUserLocal + ", userName=" + this.userName + ", userSubtitle=" + this.userSubtitle + ", userStatus=" + this.userStatus + ", userPicture=" + this.userPicture + ", userNumber=" + this.userNumber + ", callFrom=" + this.callFrom + ", messages=" + this.messages + ", canAddBlacklist=" + this.canAddBlacklist + ", groupName=" + this.groupName + ", groupColor=" + this.groupColor + ", targets=" + this.targets + ", targetRemaining=" + this.targetRemaining + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationState)) {
            return false;
        }
        ConversationState conversationState = (ConversationState) other;
        // Returns false at the first differing field, checking the fields in the order hashCode
        // folds them, so states equal here also hash alike.
        if (this.isAddFilesVisible != conversationState.isAddFilesVisible || this.isErrorVisible != conversationState.isErrorVisible || this.isSingleConversation != conversationState.isSingleConversation || this.isCanCallUser != conversationState.isCanCallUser || !Intrinsics.areEqual(this.contact, conversationState.contact) || this.isUserRingover != conversationState.isUserRingover || this.isUserLocal != conversationState.isUserLocal || !Intrinsics.areEqual(this.userName, conversationState.userName) || !Intrinsics.areEqual(this.userSubtitle, conversationState.userSubtitle) || !Intrinsics.areEqual(this.userStatus, conversationState.userStatus) || !Intrinsics.areEqual(this.userPicture, conversationState.userPicture) || !Intrinsics.areEqual(this.userNumber, conversationState.userNumber) || !Intrinsics.areEqual(this.callFrom, conversationState.callFrom) || !Intrinsics.areEqual(this.messages, conversationState.messages) || this.canAddBlacklist != conversationState.canAddBlacklist || !Intrinsics.areEqual(this.groupName, conversationState.groupName) || !Intrinsics.areEqual(this.groupColor, conversationState.groupColor) || !Intrinsics.areEqual(this.targets, conversationState.targets) || !Intrinsics.areEqual(this.targetRemaining, conversationState.targetRemaining)) {
            return false;
        }
        return true;
    }
}
