/*
 * Immutable value holding one team member user id; its equality, hashing and text depend on that
 * id alone.
 */
package com.rennotor.appcore.business.contacts;

import java.util.Objects;

/**
 * Input for GetTeamMemberByIdUseCase: the user id of the team member to read.
 */
public final class GetTeamMemberParams {
    public final long id;

    public GetTeamMemberParams(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetTeamMemberParams)) {
            return false;
        }
        GetTeamMemberParams that = (GetTeamMemberParams) other;
        return this.id == that.id;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the long into a one-element array, so equal ids always give equal
        // hashes.
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        // Prints the same Params(id=...) text as the external contact params.
        return "Params(id=" + this.id + ')';
    }
}
