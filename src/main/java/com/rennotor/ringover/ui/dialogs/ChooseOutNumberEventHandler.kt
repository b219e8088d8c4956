/*
 * Routes events from the out-number bottom sheet. A number click reports the chosen id through the
 * dialog's valueCallback and closes the sheet, while list, country and back events each put a new
 * fragment into the dialog's container. The country filter is kept in the dialog's ignored and
 * selectedFlag fields, so a later back event rebuilds the same filtered list. Every fragment swap
 * calls e, c and g in that order on an a_2 built from the child fragment manager, passing the new
 * fragment and the container view id.
 */
package com.rennotor.ringover.ui.dialogs

import androidx.fragment.app.a_2

import app.logging.Loggers

class ChooseOutNumberEventHandler(private val dialog: ChooseOutNumberBottomSheetDialog) : (Any?) -> Unit {
    override operator fun invoke(e: Any?) : Unit {
        // The cast throws for null or for anything that is not a DialogEvent; a DialogEvent of a
        // type not matched below does nothing.
        when (val event = e as DialogEvent) {
            is LongValue -> {
                Loggers.multiLogger.debug("clickOnNumber => id: ${event.value}")
                if (dialog.enableSearch) {
                    val foundNumber = dialog.outNumbers.firstOrNull { it.id == event.value }
                    // With search enabled, the callback fires unless the id matches a number
                    // already marked selected, so clicking the currently selected number only
                    // dismisses. An id not found in outNumbers still fires.
                    val canTrigger = (foundNumber != null && foundNumber.selected).not()
                    if (canTrigger) {
                        dialog.valueCallback?.onValue(event.value)
                    }
                } else {
                    dialog.valueCallback?.onValue(event.value)
                }
                // Dismissal happens whether or not the callback fired, and a null valueCallback
                // simply skips the report.
                dialog.dismiss()
            }
            is DialogItemListHolder -> {
                val numbers = event.items
                val frag = OutputNumberFilterCountryFragment(numbers, null, dialog.outNumbers)
                val transaction = a_2(dialog.childFragmentManager)
                transaction.e(frag, dialog.binding.container.id)
                transaction.c(null)
                transaction.g()
            }
            is OnCountryClicked -> {
                dialog.ignored = event.flag
                dialog.selectedFlag = event.flag
                val mutableListOf = when {
                    // A null flag shows every number; otherwise only numbers whose iconUrl equals
                    // the flag just stored in ignored are kept.
                    event.flag == null -> dialog.outNumbers
                    else -> dialog.outNumbers.filter { item -> item.iconUrl == dialog.ignored }
                }
                val frag = OutputNumberFragment(dialog.ignored, mutableListOf, dialog.showFlags, dialog.enableSearch)
                val transaction = a_2(dialog.childFragmentManager)
                transaction.e(frag, dialog.binding.container.id)
                transaction.c(null)
                transaction.g()
            }
            is OnBack -> {
                val selectedFlag = dialog.selectedFlag
                when {
                    selectedFlag != null -> {
                        val mutableListOf = dialog.outNumbers.filter { item -> item.iconUrl == selectedFlag }
                        val frag = OutputNumberFragment(selectedFlag, mutableListOf, dialog.showFlags, dialog.enableSearch)
                        val transaction = a_2(dialog.childFragmentManager)
                        transaction.e(frag, dialog.binding.container.id)
                        transaction.c(null)
                        transaction.g()
                    }
                    else -> {
                        val frag = OutputNumberFragment(null, dialog.outNumbers, dialog.showFlags, dialog.enableSearch)
                        val transaction = a_2(dialog.childFragmentManager)
                        transaction.e(frag, dialog.binding.container.id)
                        transaction.c(null)
                        transaction.g()
                    }
                }
            }
        }
		return Unit
    }
}
