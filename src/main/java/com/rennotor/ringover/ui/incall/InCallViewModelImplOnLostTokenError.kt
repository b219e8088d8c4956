/*
 * Error callback for restoring auth from stored data: logs the error and runs
 * owner.onActivityCreated again.
 */
package com.rennotor.ringover.ui.incall

import app.logging.Loggers

internal class InCallViewModelImplOnLostTokenError(
		private val owner: InCallViewModelImpl): (Throwable?) -> Unit {
	override fun invoke(e: Throwable?) {
		Loggers.tree.e("onLostToken => oauthFromPersistentUseCase error: $e")
		owner.onActivityCreated()
	}
}
