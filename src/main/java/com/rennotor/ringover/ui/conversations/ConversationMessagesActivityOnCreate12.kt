package com.rennotor.ringover.ui.conversations

import android.view.View
import functions.OneArgFunction
import kotlin.jvm.internal.Lambda

/**
 * Click handler for the attach control. The view model decides what follows, which may be a
 * UiEvent handled in InitObservables8.
 */
internal class ConversationMessagesActivityOnCreate12(private val activity: ConversationMessagesActivity): OneArgFunction {

    override fun invoke(p1: Any?): Any {
        // Throws ClassCastException if the argument is not a View.
        p1 as View
        return ConversationMessagesActivityOnCreate12.handle(activity, p1)
    }

    companion object {

        private fun handle(activity: ConversationMessagesActivity, view: View): Unit {
            activity.viewModel.clickOnMessageAddFiles()
            return Unit
        }
    }
}
