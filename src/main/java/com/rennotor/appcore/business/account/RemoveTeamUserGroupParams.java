/*
 * Value object carrying one user-group id, compared and hashed by that id alone.
 */
package com.rennotor.appcore.business.account;

import java.util.Objects;

/**
 * Input for RemoveTeamUserGroupUseCase: the id of the user group to leave.
 */
public final class RemoveTeamUserGroupParams {
    public final long teamUserGroups;

    public RemoveTeamUserGroupParams(long teamUserGroups) {
        this.teamUserGroups = teamUserGroups;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoveTeamUserGroupParams)) {
            return false;
        }
        RemoveTeamUserGroupParams that = (RemoveTeamUserGroupParams) other;
        // Compares the primitive ids, so two instances built with 12 are equal.
        return this.teamUserGroups == that.teamUserGroups;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the long, so equal ids always give equal hashes, as equals requires.
        return Objects.hash(teamUserGroups);
    }

    @Override
    public String toString() {
        // Prints under the shared Params label rather than the class name.
        return "Params(teamUserGroups=" + this.teamUserGroups + ')';
    }
}
