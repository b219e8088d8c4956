/*
 * An immutable value holding one group id and compared by that id alone.
 */
package com.rennotor.appcore.business.account;

import java.util.Objects;

/**
 * Input for AddTeamUserGroupUseCase: the id of the user group to join.
 */
public final class AddTeamUserGroupParams {
    public final long groupId;

    public AddTeamUserGroupParams(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddTeamUserGroupParams)) {
            return false;
        }
        AddTeamUserGroupParams that = (AddTeamUserGroupParams) other;
        // Two params with the same id are equal and, through Objects.hash, share a hash code, so
        // either can serve as a map key.
        return this.groupId == that.groupId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(groupId);
    }

    @Override
    public String toString() {
        // For id 42 this gives "Params(groupId=42)".
        return "Params(groupId=" + this.groupId + ')';
    }
}
