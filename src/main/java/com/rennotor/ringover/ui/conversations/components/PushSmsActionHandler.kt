package com.rennotor.ringover.ui.conversations.components

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.rennotor.ringover.ui.conversations.pushsms.PushSmsMessageActivity
import utils.ToastUtils

/**
 * Any action other than InfoState or UuidState is ignored.
 */
class PushSmsActionHandler(private val view: SwipeRefreshLayout) : (ActionState) -> Unit {
    override fun invoke(action: ActionState) {
        when (action) {
            is InfoState -> ToastUtils.showMessage(view.context, action.message)
            is UuidState -> {
                // Tracked before the message screen is opened.
                ToastUtils.instance().track("PUSHSMS")

                view.context.startActivity(
                    PushSmsMessageActivity.createMessageIntent(
                        action.uuid,
                        action.name
                    )
                )
            }
            else -> {}
        }
    }
}
