/*
 * Click handler for a channel conversation row that runs its onClickItem callback, if one is set.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.view.View

class ChannelConversationItemClick(
    private val data: ChannelConversationItemViewObject,
) : (View) -> Unit {
    override fun invoke(view: View) {
        data.onClickItem?.invoke()
    }
}
