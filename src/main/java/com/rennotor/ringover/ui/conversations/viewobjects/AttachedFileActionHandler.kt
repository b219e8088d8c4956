/*
 * Forwards a tap on the file text area to the item's onClickFile callback, passing null.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.view.View

class AttachedFileActionHandler(private val data: InConversationMessageItemViewObject)
    : (View) -> Unit {

    override fun invoke(view: View) {
        data.onClickFile?.invoke(null)
    }
}
