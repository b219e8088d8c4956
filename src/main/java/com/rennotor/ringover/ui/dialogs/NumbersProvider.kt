/*
 * Reads dialog.numbers at each invocation, so callers get its current value.
 */
package com.rennotor.ringover.ui.dialogs


class NumbersProvider(private val dialog: ChooseMyNumbersDialog) : () -> Any? {
    override operator fun invoke(): Any? = dialog.numbers
}
