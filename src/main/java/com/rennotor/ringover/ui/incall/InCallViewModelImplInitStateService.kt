/*
 * Finds the other party of a call and, when it is an external contact, emits ContactSelected2 with
 * it. An incoming call uses the caller; any other direction uses the callee.
 */
package com.rennotor.ringover.ui.incall

import app.logging.Loggers
import com.rennotor.ringover.business.RingoverCall
import com.rennotor.ringover.business.SipViewModelInterface.CallDirection
import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemViewObject

internal class InCallViewModelImplInitStateService(
		private val owner: InCallViewModelImpl): (RingoverCall) -> Unit {
	override fun invoke(roCall: RingoverCall) {
		Loggers.tree.v("clickOnService => roCall: $roCall")
		// Example: an incoming call with isPrivacy true gives null, so no event is sent.
		val contact = when (roCall.direction) {
			CallDirection.Incoming -> if (roCall.isPrivacy) {
				null
			} else {
				roCall.fromContact
			}
			else -> roCall.toContact
		}
		// Team or other contact kinds are skipped, so only external contacts produce this event.
		if (contact != null && contact is ExternalContactItemViewObject) {
			owner.navigationEvents.value = ContactSelected2(contact)
		}
	}
}
