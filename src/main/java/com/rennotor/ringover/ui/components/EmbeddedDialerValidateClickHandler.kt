/*
 * On a click, sends the current text of the fragment's number field to the dialer view model for
 * validation.
 */
package com.rennotor.ringover.ui.components

import android.view.View

internal class EmbeddedDialerValidateClickHandler(private val fragment: EmbeddedDialerFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.viewModel.value.validateNumber(fragment.binding.numberInput.text.toString())
    }
}
