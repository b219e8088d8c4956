/*
 * Handles a click for a DialerFragment, with the action fixed by the mode passed in. Mode 0
 * toggles the soft keyboard and focuses the number field. Other modes work as a backspace on that
 * field and then call updateView.
 */
package com.rennotor.ringover.ui.navigation.dialer

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

// mode 0 opens the keyboard on the input, any other mode deletes before the cursor or the selection
class DialpadClickListener(val mode: Int, val fragment: DialerFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val context = fragment.requireContext()
                try {
                    val inputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                } catch (e: RuntimeException) {
                }
                (fragment.binding.edtNumber as EditText).setFocusable(true)
                (fragment.binding.edtNumber as EditText).requestFocus()
            }

            else -> {

                // Taking minOf and maxOf keeps the range ordered when the selection was dragged
                // backwards.
                var selectionStart = minOf((fragment.binding.edtNumber as EditText).selectionStart, (fragment.binding.edtNumber as EditText).selectionEnd)
                var selectionEnd = maxOf((fragment.binding.edtNumber as EditText).selectionStart, (fragment.binding.edtNumber as EditText).selectionEnd)
                // With no selection, one character before the cursor goes; for example, a cursor
                // at 3 gives delete(2, 3). At 0 it returns without calling updateView.
                if (selectionStart == selectionEnd) {
                    if (selectionStart == 0) {
                        return
                    }
                    selectionStart -= 1
                }
                (fragment.binding.edtNumber as EditText).editableText.delete(selectionStart, selectionEnd)
                fragment.updateView()
            }
        }
    }
}
