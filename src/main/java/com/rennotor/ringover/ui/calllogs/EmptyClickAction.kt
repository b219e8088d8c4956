/*
 * A click action that does nothing, assigned to message history items.
 */
package com.rennotor.ringover.ui.calllogs

object EmptyClickAction : () -> Unit {
    override fun invoke() {

    }
}
