package com.rennotor.ringover.ui.conversations.components

import android.view.View

/**
 * Forwards a click on a file row to the item's own click action.
 */
internal class MediaFilesItemClick(private val item: ConversationListItem) : (View) -> Unit by {
    /**
     * A null click action makes the click a no-op.
     */
    item.onClickItem?.invoke()
}
