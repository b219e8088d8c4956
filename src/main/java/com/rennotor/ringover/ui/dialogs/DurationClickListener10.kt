/*
 * Forwards each click to the dialog's clickOnDuration with the fixed value 10.
 */
package com.rennotor.ringover.ui.dialogs

import android.view.View

class DurationClickListener10(val dialog:ChooseDurationBottomSheetDialog): (View) -> Unit {
    override fun invoke(view: View) {
        dialog.clickOnDuration(view,10)
    }
}
