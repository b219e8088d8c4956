/*
 * Reads editMessageInput's text and gives it to the view model's clickOnEditValidate, then passes
 * the field itself to a helper. Unlike posting a message, this handler leaves the field's text as
 * it is.
 */
package com.rennotor.ringover.ui.conversations

import android.view.View
import kotlin.jvm.internal.Lambda

internal class ConversationMessagesActivityOnCreate18(private val activity: ConversationMessagesActivity): (Any?) -> Unit {

    override fun invoke(p1: Any?): Unit {
        p1 as View
        return ConversationMessagesActivityOnCreate18.handle(activity, p1)
    }

    companion object {

        private fun handle(activity: ConversationMessagesActivity, view: View): Unit {
            activity.viewModel.clickOnEditValidate(activity.binding.editMessageInput.text.toString())
            android.view.c_2.i(activity.binding.editMessageInput)
            return Unit
        }
    }
}
