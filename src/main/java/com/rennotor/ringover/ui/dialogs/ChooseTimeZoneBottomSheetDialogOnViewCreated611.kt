/*
 * Selects a time zone on click by passing its id to the dialog's regionalSettings callback, then
 * dismisses the dialog even when no callback is set.
 */
package com.rennotor.ringover.ui.dialogs

import android.view.View
import com.rennotor.ringover.ui.models.TimeZone

class ChooseTimeZoneBottomSheetDialogOnViewCreated611(private val dialog: ChooseTimeZoneBottomSheetDialog, private val itemData: TimeZone) : (View) -> Unit {
   override fun invoke(p1: View) {
      dialog.regionalSettings?.invoke(itemData.id)
      dialog.dismiss()
   }
}
