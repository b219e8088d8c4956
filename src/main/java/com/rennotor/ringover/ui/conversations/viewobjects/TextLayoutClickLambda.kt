/*
 * Click handler that runs the item's onClickFile callback with null and ignores its argument.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

internal class TextLayoutClickLambda(
    private val data: OutConversationMessageItemViewObject
): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        data.onClickFile?.invoke(null)
    }
}
