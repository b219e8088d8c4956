package com.rennotor.ringover.ui.calllogs

/**
 * No-op click action given to call items.
 */
object EmptyHistoryClickAction : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {

    }
}
