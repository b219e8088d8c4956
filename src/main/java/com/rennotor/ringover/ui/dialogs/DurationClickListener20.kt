/*
 * Forwards each click to the dialog's clickOnDuration with the fixed value 20.
 */
package com.rennotor.ringover.ui.dialogs

import android.view.View

class DurationClickListener20(val dialog:ChooseDurationBottomSheetDialog): (View) -> Unit {
    override fun invoke(view: View) {
        dialog.clickOnDuration(view,20)
    }
}
