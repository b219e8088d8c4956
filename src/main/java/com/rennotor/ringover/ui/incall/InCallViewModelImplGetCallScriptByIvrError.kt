/*
 * Error callback for the IVR call-script request; it only logs the throwable.
 */
package com.rennotor.ringover.ui.incall

import app.logging.Loggers

internal object InCallViewModelImplGetCallScriptByIvrError: (Throwable?) -> Unit {
	override fun invoke(it: Throwable?) {
		Loggers.tree.e("getCallScriptByIvrUseCase => error: $it")
	}
}
