/*
 * Finds the other party of a call and, when it is a team contact, emits a CallDuration event
 * carrying that contact's id. An incoming call uses the caller; any other direction uses the
 * callee.
 */
package com.rennotor.ringover.ui.incall

import app.logging.Loggers
import com.rennotor.ringover.business.RingoverCall
import com.rennotor.ringover.business.SipViewModelInterface.CallDirection
import com.rennotor.ringover.ui.contacts.viewobjects.TeamContactItemViewObject

internal class InCallViewModelImplInitStateContact(
		private val owner: InCallViewModelImpl): (RingoverCall) -> Unit {
	override fun invoke(roCall: RingoverCall) {
		Loggers.tree.v("clickOnContact => roCall: $roCall")
		// Example: an incoming call with isPrivacy true gives null, so no event is sent.
		val contact = when (roCall.direction) {
			CallDirection.Incoming -> if (roCall.isPrivacy) {
				null
			} else {
				roCall.fromContact
			}
			else -> roCall.toContact
		}
		// External or other contact kinds are skipped, so only team contacts produce this event.
		if (contact != null && contact is TeamContactItemViewObject) {
			owner.navigationEvents.value = CallDuration(contact.id)
		}
	}
}
