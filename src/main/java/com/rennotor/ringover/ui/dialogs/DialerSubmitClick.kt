/*
 * Handles the submit click by closing the dialog and then passing the typed number to any
 * listener.
 */
package com.rennotor.ringover.ui.dialogs

import android.view.View

internal class DialerSubmitClick(private val owner : DialerBottomSheetDialog): Function1<View, Unit>
{
    override fun invoke(it: View)
    {
        owner.dismiss()
        owner.listener?.accept(owner.binding.numberInput.text.toString())
    }
}
