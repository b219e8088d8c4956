package com.rennotor.ringover.ui.conversations

import android.view.View
import functions.OneArgFunction
import kotlin.jvm.internal.Lambda

/**
 * Click handler for the call button. The actual call comes back later as a UiEvent from the view
 * model.
 */
internal class ConversationMessagesActivityOnCreate13(private val activity: ConversationMessagesActivity): OneArgFunction {

    override fun invoke(p1: Any?): Any {
        // Throws ClassCastException if the argument is not a View.
        p1 as View
        return ConversationMessagesActivityOnCreate13.handle(activity, p1)
    }

    companion object {

        private fun handle(activity: ConversationMessagesActivity, view: View): Unit {
            activity.viewModel.clickOnCall()
            return Unit
        }
    }
}
