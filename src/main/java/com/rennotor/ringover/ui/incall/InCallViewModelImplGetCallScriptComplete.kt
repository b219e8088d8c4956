/*
 * Success callback for the call-script request: logs the response, then hands it to
 * InCallViewModelImpl.finalizeCallScript.
 */
package com.rennotor.ringover.ui.incall

import app.logging.Loggers
import com.rennotor.appcore.network.RingoverApiResponse

internal class InCallViewModelImplGetCallScriptComplete(
		private val owner: InCallViewModelImpl): (RingoverApiResponse.CallScriptResponse?) -> Unit {
	override fun invoke(o: RingoverApiResponse.CallScriptResponse?) {
		Loggers.tree.v("getCallScriptUseCase => complete: $o")
		// A null response throws here, so finalizeCallScript is never passed null.
		InCallViewModelImpl.finalizeCallScript(owner, o!!)
	}
}
