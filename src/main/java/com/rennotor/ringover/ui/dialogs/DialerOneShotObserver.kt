/*
 * Applies dialpad key presses to the dialer's number field: the text of a TextValue is inserted at
 * the cursor or replaces the selected range.
 */
package com.rennotor.ringover.ui.dialogs

import app.logging.Loggers

internal class DialerOneShotObserver(private val owner : DialerBottomSheetDialog) : Function1<DialogValue, Unit>
{
    override fun invoke(dialogValue: DialogValue) {
        // Other DialogValue kinds are ignored.
        if (dialogValue is TextValue) {
            Loggers.multiLogger.debug("viewModel.oneShotAction => OnDialpadButton: " + dialogValue.value)
            val s = dialogValue.value.toString()
            val position = owner.binding.numberInput.selectionStart
            val end = owner.binding.numberInput.selectionEnd
            // Equal start and end mean a bare cursor: with the cursor at 3 in "0612", pressing "5"
            // gives "06152"; a selection from 1 to 3 would be replaced instead.
            if (position == end) owner.binding.numberInput.editableText.insert(position, s)
            else owner.binding.numberInput.editableText.replace(position, end, s)
        }
    }
}
