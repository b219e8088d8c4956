/*
 * Success callback for restoring auth from stored data: passes the auth response and user to
 * meViewModel.onAuthenticated.
 */
package com.rennotor.ringover.ui.incall

import app.logging.Loggers
import com.rennotor.appcore.business.auth.AuthUserResult

internal class InCallViewModelImplOnLostTokenSuccess(
		private val owner: InCallViewModelImpl): (AuthUserResult?) -> Unit {
	override fun invoke(it: AuthUserResult?) {
		Loggers.tree.v("onLostToken => oauthFromPersistentUseCase completed")
		// A null result throws here before onAuthenticated is reached.
		owner.meViewModel.onAuthenticated(it!!.authResponse, it.user)
	}
}
