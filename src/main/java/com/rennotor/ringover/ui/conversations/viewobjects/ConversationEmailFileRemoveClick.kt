/*
 * Click handler that passes the attached file's URL to the given callback and ignores its result.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.view.View

class ConversationEmailFileRemoveClick(
    private val unit: (String) -> Any?,
    private val file: AttachedFileItem
) : (View) -> Unit {
    override fun invoke(view: View) { unit(file.url) }
}
