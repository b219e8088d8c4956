/*
 * Forwards a click on a conversation message row to the item's onClickItem callback; a null
 * callback is ignored.
 */
package com.rennotor.ringover.ui.calllogs.viewobjects

import android.view.View

internal class HistoryExternalConversationMessageItemClickHandler(
    private val item: HistoryExternalConversationMessageItemViewObject
) : (View) -> Unit {

    override fun invoke(p1: View) {
        item.onClickItem?.invoke()
    }
}
