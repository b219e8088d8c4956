/*
 * Click handler for reply-all that runs the message's onClickReplyAll callback, if one is set.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.view.View

class ConversationEmailReplyAllClick(
    private val data: ConversationEmailMessageItemViewObject,
) : (View) -> Unit {
    override fun invoke(view: View) {
        data.onClickReplyAll?.invoke()
    }
}
