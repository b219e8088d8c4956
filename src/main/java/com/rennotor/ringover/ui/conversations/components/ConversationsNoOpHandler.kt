/*
 * Accepts any argument and does nothing, returning Unit.
 */
package com.rennotor.ringover.ui.conversations.components

private object ConversationsNoOpHandler : (Any) -> Any {
    override fun invoke(useCaseResult: Any) = Unit
}
