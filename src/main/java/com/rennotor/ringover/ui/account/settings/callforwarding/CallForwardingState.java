/*
 * Holds every value the call forwarding screen renders and serves as the base of its state types.
 * Each of the two modes has an on flag, a transfer type, a target id and a contact. The flags and
 * contacts can be changed after construction; the other fields cannot. Equality and hashing use
 * the exact runtime class plus the fields declared here, so a subclass instance equals only an
 * instance of the same class, and the subclasses' own list fields take no part.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Base for the call forwarding screen states, and the value holder of the screen: one group of
 * fields for forwarding when a call goes unanswered, one for forwarding every call, plus the three
 * candidate lists.
 */
public class CallForwardingState {

    public boolean isTransferNoAnswer;

    public final RingoverApiResponse.UserSettingsResponse.UserSettingsTransferType transferNoAnswerType;

    public final Long transferNoAnswer;

    /**
     * Not a constructor argument: it always starts null and can only be set by assignment
     * afterwards.
     */
    public RingoverApiResponse.ContactResponse transferNoAnswerContact;

    public boolean isTransferAll;

    public final RingoverApiResponse.UserSettingsResponse.UserSettingsTransferType transferAllType;

    public final Long transferAll;

    public RingoverApiResponse.ContactResponse transferAllContact;

    public final List members;

    public final List standards;

    public final List userGroups;

    /**
     * The states that carry their own values (loading, errors, loaded lists) keep these fields
     * empty.
     */
    public CallForwardingState() {
        // Every loading, error and loaded-list state goes through here, so all of them share the
        // same all-empty base values.
        this(false, null, null, false, null, null, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    public CallForwardingState(boolean isTransferNoAnswer,
                        RingoverApiResponse.UserSettingsResponse.UserSettingsTransferType transferNoAnswerType,
                        Long transferNoAnswer,
                        boolean isTransferAll,
                        RingoverApiResponse.UserSettingsResponse.UserSettingsTransferType transferAllType,
                        Long transferAll,
                        List members,
                        List standards,
                        List userGroups) {
        // The three lists must be non-null; the nullable type and id fields are stored as given.
        Intrinsics.checkNotNullParameter(members, "members");
        Intrinsics.checkNotNullParameter(standards, "standards");
        Intrinsics.checkNotNullParameter(userGroups, "userGroups");
        this.isTransferNoAnswer = isTransferNoAnswer;
        this.transferNoAnswerType = transferNoAnswerType;
        this.transferNoAnswer = transferNoAnswer;
        this.transferNoAnswerContact = null;
        this.isTransferAll = isTransferAll;
        this.transferAllType = transferAllType;
        this.transferAll = transferAll;
        this.transferAllContact = null;
        this.members = members;
        this.standards = standards;
        this.userGroups = userGroups;
    }

    @Override
    public int hashCode() {
        // The default state contributes zero for every field before the lists, and Kotlin's empty
        // list hashes to 1, so its hash is ((0×31+1)×31+1)×31+1 = 993.
        int transferNoAnswerInt = this.isTransferNoAnswer ? 1 : 0;
        int noAnswerHash =
                (((transferNoAnswerInt * 31) + (this.transferNoAnswerType == null ? 0 : this.transferNoAnswerType.hashCode())) * 31) +
                        (this.transferNoAnswer == null ? 0 : this.transferNoAnswer.hashCode());
        // The contact's hash takes its slot in the 31-based chain right after the no-answer id.
        int hashCode = (noAnswerHash * 31) + (this.transferNoAnswerContact == null ? 0 : this.transferNoAnswerContact.hashCode());
        int transferAllInt = this.isTransferAll ? 1 : 0;
        hashCode = ((hashCode * 31) + transferAllInt);
        int transferAllTypeHash = hashCode * 31 + (this.transferAllType == null ? 0 : this.transferAllType.hashCode());
        hashCode = transferAllTypeHash * 31 + (this.transferAll == null ? 0 : this.transferAll.hashCode());
        hashCode = (hashCode * 31) + (this.transferAllContact != null ? this.transferAllContact.hashCode() : 0);
        hashCode = (hashCode * 31) + this.members.hashCode();
        hashCode = (hashCode * 31) + this.standards.hashCode();
        hashCode = (hashCode * 31) + this.userGroups.hashCode();

        return hashCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // An exact class match means a loading state never equals a plain CallForwardingState that
        // holds the same field values.
        if (other == null || getClass() != other.getClass()) return false;
        CallForwardingState state = (CallForwardingState) other;
        if (this.isTransferNoAnswer != state.isTransferNoAnswer) return false;
        // Transfer types are enum constants, so comparing references is enough and also covers
        // null on either side.
        if (this.transferNoAnswerType != state.transferNoAnswerType) return false;
        if (!Intrinsics.areEqual(this.transferNoAnswer, state.transferNoAnswer)) return false;
        if (!Intrinsics.areEqual(this.transferNoAnswerContact, state.transferNoAnswerContact))
            return false;
        if (this.isTransferAll != state.isTransferAll) return false;
        if (this.transferAllType != state.transferAllType) return false;
        if (!Intrinsics.areEqual(this.transferAll, state.transferAll)) return false;
        if (!Intrinsics.areEqual(this.transferAllContact, state.transferAllContact)) return false;
        if (!Intrinsics.areEqual(this.members, state.members)) return false;
        if (!Intrinsics.areEqual(this.standards, state.standards)) return false;
        return Intrinsics.areEqual(this.userGroups,
                state.userGroups);
    }


    @Override
    public String toString() {
        return "State(isTransferNoAnswer=" + this.isTransferNoAnswer + ", " +
                "transferNoAnswerType=" + this.transferNoAnswerType + ", transferNoAnswer=" + this.transferNoAnswer + ", " +
                "transferNoAnswerContact=" + this.transferNoAnswerContact + ", isTransferAll=" + this.isTransferAll + ", " +
                "transferAllType=" + this.transferAllType + ", transferAll=" + this.transferAll + ", transferAllContact=" +
                this.transferAllContact + ", members=" + this.members + ", standards=" + this.standards + ", userGroups=" +
                this.userGroups + ")";
    }
}
