/*
 * Forwards a click on a view to the view model's clickOnSettings, so the view model decides what
 * opening the settings does. A non-View argument throws ClassCastException before the view model
 * is reached.
 */
package com.rennotor.ringover.ui.conversations

import android.view.View
import kotlin.jvm.internal.Lambda

internal class ConversationMessagesActivityOnCreate11(private val activity: ConversationMessagesActivity): (Any?) -> Unit {

    override fun invoke(p1: Any?): Unit {
        p1 as View
        return ConversationMessagesActivityOnCreate11.handle(activity, p1)
    }

    companion object {

        private fun handle(activity: ConversationMessagesActivity, view: View): Unit {
            activity.viewModel.clickOnSettings()
            return Unit
        }
    }
}
