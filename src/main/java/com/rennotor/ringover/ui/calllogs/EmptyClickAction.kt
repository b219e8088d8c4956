package com.rennotor.ringover.ui.calllogs

/**
 * No-op click action given to conversation message items.
 */
object EmptyClickAction : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {

    }
}
