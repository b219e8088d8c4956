/*
 * Binds one attached-file row of an email message by showing the file's name. Only when the
 * message has an onClickFile callback does it attach a handler that passes this file's URL to that
 * callback.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.view.View
import android.view.c_2
import app.itembinding.ItemEmailFileBinding

class ConversationEmailAttachedFileBinder(private val data: ConversationEmailMessageItemViewObject) :
    (View, AttachedFileItem) -> Unit {
    override fun invoke(view: View, item: AttachedFileItem) {
        val binding = ItemEmailFileBinding.bind(view)

        binding.run {
            c_2.h(itemMailFileRemoveBtn)
            name.text = item.name
            data.onClickFile?.let {
                c_2.l(view, ConversationEmailFileRemoveClick(it, item))
            }
        }
    }
}
