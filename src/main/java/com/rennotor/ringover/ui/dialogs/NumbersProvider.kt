package com.rennotor.ringover.ui.dialogs

import functions.ClickAction

/**
 * Returns the dialog's current numbers each time it is called, not a copy taken at construction.
 */
class NumbersProvider(private val dialog: ChooseMyNumbersDialog) : ClickAction {
    override operator fun invoke(): Any? = dialog.numbers
}
