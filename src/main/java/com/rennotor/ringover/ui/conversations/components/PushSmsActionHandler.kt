/*
 * Reacts to an action state from the conversation list: an InfoState shows its message as a toast,
 * and a UuidState opens the push SMS message screen with the conversation's uuId and name, using
 * the swipe layout only for its context.
 */
package com.rennotor.ringover.ui.conversations.components

import android.content.Intent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.rennotor.ringover.ui.conversations.pushsms.PushSmsMessageActivity
import utils.ToastUtils

class PushSmsActionHandler(private val view: SwipeRefreshLayout) : (ActionState) -> Unit {
    override fun invoke(action: ActionState) {
        when (action) {
            is InfoState -> ToastUtils.showMessage(view.context, action.message)
            is UuidState -> {
                // Stored before startActivity, so the value is already set when the new screen
                // starts.
                ToastUtils.persistenceManager().setConversationMessageComeFrom("PUSHSMS")

                view.context.startActivity(
                    Intent(view.context, PushSmsMessageActivity::class.java)
                        .putExtra("PUSHSMSMESSAGE_UUID", action.uuId)
                        .putExtra("PUSHSMSMESSAGE_TO_NUMBER", action.name)
                )
            }
            else -> {}
        }
    }
}
