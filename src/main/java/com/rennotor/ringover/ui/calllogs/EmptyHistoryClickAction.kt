/*
 * A click action that does nothing, assigned to call history items.
 */
package com.rennotor.ringover.ui.calllogs

object EmptyHistoryClickAction : () -> Unit {
    override fun invoke() {

    }
}
