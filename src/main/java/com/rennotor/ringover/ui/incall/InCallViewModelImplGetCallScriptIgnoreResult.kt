package com.rennotor.ringover.ui.incall

// Subscription callback; its argument is not used.
internal object InCallViewModelImplGetCallScriptIgnoreResult: (Any?) -> Unit {
	/**
	 * Does nothing; results are handled by the completion callback.
	 */
	override fun invoke(it: Any?) {
	}
}
