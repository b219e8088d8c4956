/*
 * Empties the search field when OnResetSearch arrives and ignores every other
 * AttachedFileDialogBase event.
 */
package com.rennotor.ringover.ui.dialogs

class ResetSearchObserver(private val fragment: OutputNumberFragment) : (AttachedFileDialogBase) -> Unit {

    override fun invoke(event: AttachedFileDialogBase) {
        if (event is OnResetSearch) {
            fragment.binding.outputNumberSearchTxt.setText("")
        }
    }
}
