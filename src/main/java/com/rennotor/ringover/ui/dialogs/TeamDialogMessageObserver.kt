/*
 * Accepts each DialogMessage and ignores it; invoking it has no effect.
 */
package com.rennotor.ringover.ui.dialogs

internal object TeamDialogMessageObserver : Function1<DialogMessage, Unit>
{
    override fun invoke(p1: DialogMessage) {
    }
}
