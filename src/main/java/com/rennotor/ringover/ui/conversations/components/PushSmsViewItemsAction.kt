/*
 * Returns the rows PushSmsStateAction last stored, reading the shared reference at each call so
 * later updates show.
 */
package com.rennotor.ringover.ui.conversations.components

import com.rennotor.uicore.ViewObjectWrapper
import kotlin.jvm.internal.Ref

class PushSmsViewItemsAction(private val pushSmsConversationItems: Ref.ObjectRef<List<ViewObjectWrapper>>) : () -> List<ViewObjectWrapper> {
    override fun invoke(): List<ViewObjectWrapper> = pushSmsConversationItems.element
}
