/*
 * Applies a StateEdit to the composer. A null messageId gives the post layout a true flag, and a
 * non-null one gives it to the edit layout. The input always receives the message text. In edit
 * mode a coroutine requests focus and then runs focusEditMessageInput.
 */
package com.rennotor.ringover.ui.conversations

import android.view.c_2
import com.rennotor.appcore.sipmanager.SipManager
import app.logging.Loggers
import kotlin.jvm.internal.Lambda

private suspend fun ConversationMessagesActivity.focusEditMessageInput() {
    // c_2.m and setSelection run only after SipManager.delay(500L) returns. With null text, the
    // selection is placed at 0.
    SipManager.delay(500L)
    c_2.m(binding.editMessageInput)
    binding.editMessageInput.setSelection(binding.editMessageInput.text?.length ?: 0)
}

internal class ConversationMessagesActivityInitObservables7(private val activity: ConversationMessagesActivity): (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        // The cast throws for anything that is not a StateEdit, and invoke returns the Unit from
        // handle.
        p1 as StateEdit
        return ConversationMessagesActivityInitObservables7.handle(activity, p1)
    }

    companion object {

        private fun handle(activity: ConversationMessagesActivity, it: StateEdit): Unit {
            Loggers.multiLogger.debug("stateEdit => $it")
            android.view.c_2.n(activity.binding.postMessageLayout, it.messageId == null)
            android.view.c_2.n(activity.binding.editMessageLayout, it.messageId != null)
            activity.binding.editMessageInput.setText(it.message)
            it.messageId?.let {
                SipManager.launch(activity) {
                    activity.binding.editMessageInput.requestFocus()
                    activity.focusEditMessageInput()
                }
            }
            return Unit
        }
    }
}
