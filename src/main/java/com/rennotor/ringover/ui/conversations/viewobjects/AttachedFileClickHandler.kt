/*
 * Forwards a tap on the attached image to the item's onClickImage callback, when one is set.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.view.View

class AttachedFileClickHandler(private val data: InConversationMessageItemViewObject)
    : (View) -> Unit {

    override fun invoke(view: View) {
        data.onClickImage?.invoke()
    }
}
