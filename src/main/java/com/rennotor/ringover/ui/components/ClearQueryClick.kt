/*
 * Click handler that empties binding.c, cast to AppCompatEditText, by setting null text; the
 * clicked view is ignored.
 */
package com.rennotor.ringover.ui.components

import android.view.View
import androidx.appcompat.widget.AppCompatEditText

internal class ClearQueryClick(private val fragment: SearchContactFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        (fragment.binding.c as AppCompatEditText).setText(null)
    }
}
