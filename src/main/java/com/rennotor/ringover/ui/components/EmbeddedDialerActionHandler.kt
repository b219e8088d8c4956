/*
 * Applies dialer actions to the fragment. A NumberChanged value is typed into the number field at
 * the cursor or over the selection. A ValidateNumber number is passed as the filter of the
 * listener's sheet view model.
 */
package com.rennotor.ringover.ui.components

import android.widget.EditText
import app.logging.Loggers

internal class EmbeddedDialerActionHandler(
    private val fragment: EmbeddedDialerFragment
) : Function1<DialerAction, Unit> {
    override fun invoke(
        action: DialerAction
    ) {
        when (action) {
            is NumberChanged -> {
                Loggers.multiLogger.debug("viewModel.oneShotAction => OnDialpadButton: ${action.value}")

                val editText: EditText = fragment.binding.numberInput
                val value: String = action.value.toString()
                // Start can exceed end when text is selected backwards, so min and max put them in
                // order; a selection from 7 back to 3 gives start 3 and end 7, replacing four
                // characters.
                val start: Int = minOf(editText.getSelectionStart(), editText.getSelectionEnd())
                val end: Int = maxOf(editText.getSelectionStart(), editText.getSelectionEnd())
                if (start == end) {
                    // no selection, just add it to the cursor
                    editText.getEditableText().insert(start, value)
                } else {
                    // selection, replace it
                    editText.getEditableText().replace(start, end, value)
                }

            }

            is ValidateNumber -> {
                // If the listener, the sheet or the view model is null, nothing happens.
                fragment.listener?.sheet?.getViewModel()?.setFilter(action.number)
            }

            else -> {}
        }
    }
}
