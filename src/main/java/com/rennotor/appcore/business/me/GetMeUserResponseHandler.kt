/*
 * Runs after the user request succeeds. It chains the email-accounts use case onto the user
 * response and, through c0_2, maps the accounts back to that same response.
 */
package com.rennotor.appcore.business.me

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.internal.operators.observable.c0_2

import com.rennotor.appcore.business.contacts.FunctionAdapter as MapperAdapter

// Loads the email accounts, then caches them together with the user before passing the user on
internal class GetMeUserResponseHandler(
    private val useCase: GetMeUseCase
) : (RingoverApiResponse.UserResponse) -> Any {

    override fun invoke(response: RingoverApiResponse.UserResponse): Any {
        return c0_2<Any>(
            useCase.getMeEmailAccountsUseCase.buildUseCase(null).toObservable(),
            MapperAdapter(2, { emailAccounts: List<*> ->
                CacheHelper.instance.persistObjectToPath(emailAccounts, "EMAIL_ACCOUNTS")
                // The accounts are written before the user, each under its own cache key.
                // Returning response makes the user, not the list, the mapped value.
                CacheHelper.instance.persistObjectToPath(response, "ME")
                response
            }),
            1
        )
    }
}
