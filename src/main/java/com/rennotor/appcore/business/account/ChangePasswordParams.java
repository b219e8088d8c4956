/*
 * An immutable value holding the new and the current password, compared field by field.
 */
package com.rennotor.appcore.business.account;

import java.util.Objects;

/**
 * Input for ChangePasswordUseCase: the new password and the current one.
 */
public final class ChangePasswordParams {
    public final String newPassword;
    public final String oldPassword;

    public ChangePasswordParams(String newPassword, String oldPassword) {
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangePasswordParams)) {
            return false;
        }
        ChangePasswordParams that = (ChangePasswordParams) other;
        // Objects.equals treats two null fields as equal, so params with both passwords null match
        // each other.
        return Objects.equals(this.newPassword, that.newPassword) && Objects.equals(this.oldPassword, that.oldPassword);
    }

    @Override
    public int hashCode() {
        // The hash is built from the same two fields as equals, so equal params always share a
        // hash.
        return Objects.hash(newPassword, oldPassword);
    }

    @Override
    public String toString() {
        return "Params(newPassword=" + this.newPassword + ", oldPassword=" + this.oldPassword + ')';
    }
}
