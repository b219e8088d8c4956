/*
 * Click handler that runs the item's onClickImage callback and ignores its argument.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

internal class AttachedFileClickLambda(
    private val data: OutConversationMessageItemViewObject
): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        data.onClickImage?.invoke()
    }
}
