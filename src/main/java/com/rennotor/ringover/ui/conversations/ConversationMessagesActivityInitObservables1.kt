/*
 * Reacts to one SIP event for the conversation screen: an ErrorMessage shows its text as a toast,
 * a CallIdEvent starts an activity built by y_2.j from its id, and other events do nothing.
 */
package com.rennotor.ringover.ui.conversations

import com.rennotor.ringover.business.CallIdEvent
import com.rennotor.ringover.business.ErrorMessage
import com.rennotor.ringover.business.SipEvent
import utils.ToastUtils
import io.reactivex.internal.operators.observable.y_2

internal class ConversationMessagesActivityInitObservables1(private val activity: ConversationMessagesActivity) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        // The cast throws ClassCastException for any value that is not a SipEvent.
        val message = it as SipEvent
        when (message) {
            is ErrorMessage -> ToastUtils.show(activity, message.message)
            is CallIdEvent  -> activity.startActivity(y_2.j(message.id))
        }
    }
}
