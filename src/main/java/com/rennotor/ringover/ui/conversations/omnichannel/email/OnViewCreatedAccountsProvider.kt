/*
 * Wraps a list of email accounts given at construction as a no-argument function, so callers can
 * read the accounts by invoking it.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import com.rennotor.appcore.network.RingoverApiResponse.UserEmailAccountResponse

internal class OnViewCreatedAccountsProvider(
    private val accounts: List<UserEmailAccountResponse>
) : () -> List<UserEmailAccountResponse> {

    /**
     * Provider call.
     *
     * @return The list of email accounts.
     */
    override fun invoke(): List<UserEmailAccountResponse> {
        // Returns the same list reference on every call, without copying or filtering it.
        return accounts
    }
}
