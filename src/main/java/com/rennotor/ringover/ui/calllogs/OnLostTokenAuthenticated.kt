/*
 * After a lost session token is re-authenticated, forwards the auth response and user to
 * meViewModel.onAuthenticated; if meViewModel is not yet set, the access throws, is caught, and
 * the result is dropped without any retry.
 */
package com.rennotor.ringover.ui.calllogs

import com.rennotor.appcore.business.auth.AuthUserResult
import app.logging.Loggers

class OnLostTokenAuthenticated(
    private val viewModel: CallLogDetailsViewModelImpl,
) : (AuthUserResult) -> Unit {

    override fun invoke(result: AuthUserResult) {
        Loggers.multiLogger
            .debug("onLostToken => oauthFromPersistentUseCase completed")

        // meViewModel is late-initialized and may not be set yet
        val meViewModel = try {
            viewModel.meViewModel
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        meViewModel?.onAuthenticated(result.authResponse, result.user)
    }
}
