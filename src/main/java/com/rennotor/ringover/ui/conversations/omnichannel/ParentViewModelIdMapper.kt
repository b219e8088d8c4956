/*
 * Converts a Number argument to Int. Any other argument makes the cast throw.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

internal class ParentViewModelIdMapper : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return (p1 as Number).toInt()
    }
}
