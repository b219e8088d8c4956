/*
 * Callback that accepts its argument and does nothing.
 */
package com.rennotor.ringover.ui.conversations

object InitStateNoOpHandler : Function1<p9.b_2, Unit> {
    override fun invoke(p1: p9.b_2) {}
}
