/*
 * Forwards a click on a view to the view model's clickOnEditCancel, so cancelling an edit is
 * handled in the view model. A non-View argument throws ClassCastException before the view model
 * is reached.
 */
package com.rennotor.ringover.ui.conversations

import android.view.View
import kotlin.jvm.internal.Lambda

internal class ConversationMessagesActivityOnCreate17(private val activity: ConversationMessagesActivity): (Any?) -> Unit {

    override fun invoke(p1: Any?): Unit {
        p1 as View
        return ConversationMessagesActivityOnCreate17.handle(activity, p1)
    }

    companion object {

        private fun handle(activity: ConversationMessagesActivity, view: View): Unit {
            activity.viewModel.clickOnEditCancel()
            return Unit
        }
    }
}
