/*
 * Fills a date header row by binding the given view with DateHeaderConversationItemBinding and
 * writing the view object's date string into its text view.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.view.View
import headerbinding.DateHeaderConversationItemBinding

object DateHeaderConversationItemRenderer :
    (View, DateHeaderConversationItemViewObject) -> Unit {
    override fun invoke(item: View, viewObject: DateHeaderConversationItemViewObject) {
        with(DateHeaderConversationItemBinding.bind(item)) {
            text.text = viewObject.date
        }
    }
}
