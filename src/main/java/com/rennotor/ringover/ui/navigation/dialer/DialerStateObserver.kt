/*
 * Carries out each dialer state on the fragment's views. Errors become toasts, and dialpad input
 * edits the number field at the cursor. The idle and toggle states open bottom sheets for the
 * output number and a power dialer campaign. DialerStateText replaces the whole number and then
 * refreshes the view.
 */
package com.rennotor.ringover.ui.navigation.dialer

import com.rennotor.ringover.ui.account.settings.blacklist.components.BlacklistSelectListener
import com.rennotor.ringover.ui.dialogs.ChooseOutNumberBottomSheetDialog
import app.logging.Loggers
import utils.ToastUtils

class DialerStateObserver (private val fragment: DialerFragment) : (DialerState) -> Unit {
    override fun invoke(dialerState: DialerState) {
        when(dialerState) {
            is ErrorState -> ToastUtils.show(fragment.requireContext(), dialerState.message)
            is TextState -> {
                Loggers.multiLogger.debug("viewModel.oneShotAction => OnDialpadButton: ${dialerState.value}")
                val oldChar = "${dialerState.value}"
                // The bounds are ordered because selectionStart can exceed selectionEnd for a
                // backwards selection. For example, start 5 and end 2 become the range 2..5.
                val start: Int = minOf(fragment.binding.edtNumber.selectionStart, fragment.binding.edtNumber.selectionEnd)
                val end: Int = maxOf(fragment.binding.edtNumber.selectionStart, fragment.binding.edtNumber.selectionEnd)
                // With no selection the character is inserted at the cursor. Otherwise it replaces
                // the selected range.
                if(start == end) {
                    fragment.binding.edtNumber.editableText.insert(start, oldChar)
                } else {
                    fragment.binding.edtNumber.editableText.replace(start, end, oldChar)
                }
            }

            is DialerStateIdle -> {
                // The sheet is built from contactsService's output numbers and two true flags, and
                // it reports its choice to a BlacklistSelectListener tagged 1.
                val contacts = fragment.contactsService.getOutputNumbers()
                val dialog = ChooseOutNumberBottomSheetDialog(
                        contacts,
                        true,
                        true
                )
                dialog.valueCallback = BlacklistSelectListener(fragment, 1)

                com.bumptech.glide.d_2.F(fragment.childFragmentManager, dialog)
            }

            is EmptyState -> {
                Loggers.multiLogger.debug("viewModel.oneShotAction => OnMakeCall")
                android.view.c_2.i(fragment.binding.edtNumber)
            }

            is DialerStateText -> {
                // The text is set first, so updateView and onUpdateNumber both run after the field
                // holds the new number.
                fragment.binding.edtNumber.setText(dialerState.text)
                fragment.updateView()
                DialerFragment.onUpdateNumber(fragment)
            }

            is DialerStateToggle -> {
                val listener = BlacklistSelectListener(fragment, 1)
                val dialog = ChoosePowerDialerCampaignBottomSheet(dialerState.visible)
                dialog.closeListener = listener
                com.bumptech.glide.d_2.F(fragment.childFragmentManager, dialog)
            }
        }
    }
}
