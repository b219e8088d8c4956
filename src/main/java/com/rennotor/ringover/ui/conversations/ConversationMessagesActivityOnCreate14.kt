/*
 * Reads the text in postMessageInput, hands it to the view model's clickOnPostMessage, and only
 * then clears the field. A non-View argument throws ClassCastException before either step runs.
 */
package com.rennotor.ringover.ui.conversations

import android.view.View
import kotlin.jvm.internal.Lambda

internal class ConversationMessagesActivityOnCreate14(private val activity: ConversationMessagesActivity): (Any?) -> Unit {

    override fun invoke(p1: Any?): Unit {
        p1 as View
        return ConversationMessagesActivityOnCreate14.handle(activity, p1)
    }

    companion object {

        private fun handle(activity: ConversationMessagesActivity, view: View): Unit {
            activity.viewModel.clickOnPostMessage(activity.binding.postMessageInput.getText().toString())
            // The field is emptied whatever the view model does with the text, including when the
            // text was already empty.
            activity.binding.postMessageInput.setText("")
            return Unit
        }
    }
}
