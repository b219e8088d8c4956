/*
 * Fills a message-list date header by binding the view and showing the view object's date with its
 * first letter capitalized.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.view.View
import headerbinding.DateHeaderConversationItemBinding
import java.util.Locale

object DateHeaderConversationMessageItemRenderer :
    (View, DateHeaderConversationMessageItemViewObject) -> Unit {
    override fun invoke(item: View, viewObject: DateHeaderConversationMessageItemViewObject) {
        with(DateHeaderConversationItemBinding.bind(item)) {
            // Only the first character changes, using the default locale, so "monday 3" becomes
            // "Monday 3"; a null date leaves the text view empty.
            text.text = viewObject.date?.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        }
    }
}
