/*
 * Immutable snapshot of the account screen's user data, built by
 * AccountSettingsViewModel.refreshState and compared by value across all six fields.
 */
package com.rennotor.ringover.ui.account.settings.account;

import e7.t0_2;

public final class AccountUiState {
    public final String firstName;
    public final String lastName;
    public final String picture;
    public final String email;
    public final String click2CallUrl;
    /**
     * Null when the user response carries no settings.
     */
    public final Integer cc;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountUiState)) {
            return false;
        }
        AccountUiState accountUiState = (AccountUiState) obj;
        if (!t0_2.b(this.firstName, accountUiState.firstName) || !t0_2.b(this.lastName, accountUiState.lastName) || !t0_2.b(this.picture, accountUiState.picture) || !t0_2.b(this.email, accountUiState.email) || !t0_2.b(this.click2CallUrl, accountUiState.click2CallUrl) || !t0_2.b(this.cc, accountUiState.cc)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("State(firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", picture=");
        sb.append(this.picture);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", click2CallUrl=");
        sb.append(this.click2CallUrl);
        sb.append(", cc=");
        sb.append(this.cc);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        String firstName = this.firstName;
        int ccHash = 0;
        int afterFirstName = (firstName == null ? 0 : firstName.hashCode()) * 31;
        String lastName = this.lastName;
        int afterLastName = (afterFirstName + (lastName == null ? 0 : lastName.hashCode())) * 31;
        String picture = this.picture;
        int afterPicture = (afterLastName + (picture == null ? 0 : picture.hashCode())) * 31;
        String email = this.email;
        int afterEmail = (afterPicture + (email == null ? 0 : email.hashCode())) * 31;
        String click2CallUrl = this.click2CallUrl;
        int afterClick2CallUrl = (afterEmail + (click2CallUrl == null ? 0 : click2CallUrl.hashCode())) * 31;
        Integer cc = this.cc;
        if (cc != null) {
            ccHash = cc.hashCode();
        }
        return afterClick2CallUrl + ccHash;
    }

    /**
     * No checks; any argument may be null.
     */
    public AccountUiState(String firstName, String lastName, String picture, String email, String click2CallUrl, Integer cc) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.picture = picture;
        this.email = email;
        this.click2CallUrl = click2CallUrl;
        this.cc = cc;
    }
}
