/*
 * UI state for a chosen sending account, carrying its email address and uuid as one EmailUiState2
 * subtype.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

public final class AccountSelected extends EmailUiState2
{
    public final String email;
    public final String uuid;

    public AccountSelected(String email, String uuid)
    {
        this.email = email;
        this.uuid = uuid;
    }
}
