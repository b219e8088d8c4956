/*
 * Forwards a click on a view to the view model's clickOnMessageVocal, so the view model decides
 * what a voice message click does. A non-View argument throws ClassCastException before the view
 * model is reached.
 */
package com.rennotor.ringover.ui.conversations

import android.view.View
import kotlin.jvm.internal.Lambda

internal class ConversationMessagesActivityOnCreate15(private val activity: ConversationMessagesActivity): (Any?) -> Unit {

    override fun invoke(p1: Any?): Unit {
        p1 as View
        return ConversationMessagesActivityOnCreate15.handle(activity, p1)
    }

    companion object {

        private fun handle(activity: ConversationMessagesActivity, view: View): Unit {
            activity.viewModel.clickOnMessageVocal()
            return Unit
        }
    }
}
