/*
 * Click handler for the sender area that runs the message's onClickSender callback, if one is set.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.view.View

class ConversationEmailSenderClick(
    private val data: ConversationEmailMessageItemViewObject,
) : (View) -> Unit {
    override fun invoke(view: View) {
        data.onClickSender?.invoke()
    }
}
