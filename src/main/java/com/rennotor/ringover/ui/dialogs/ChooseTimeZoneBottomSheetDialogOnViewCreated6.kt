/*
 * Binds one time zone to a row that must be a MaterialButton: the button shows the zone's name,
 * and a click hands that zone to ChooseTimeZoneBottomSheetDialogOnViewCreated611.
 */
package com.rennotor.ringover.ui.dialogs

import android.view.View
import android.view.onClick
import com.rennotor.ringover.ui.models.TimeZone
import com.google.android.material.button.MaterialButton
import widget.ViewWrapper

class ChooseTimeZoneBottomSheetDialogOnViewCreated6(private val dialog: ChooseTimeZoneBottomSheetDialog) : (View, TimeZone) -> Unit {
   override fun invoke(p1: View, p2: TimeZone) {
      val view = p1
      val item = p2
      // The cast throws ClassCastException for any other view type.
      val viewBinging = ViewWrapper(view as MaterialButton, 15)
      (viewBinging.view as MaterialButton).text = item.name.toString()
      view.onClick(ChooseTimeZoneBottomSheetDialogOnViewCreated611(dialog, item))
   }
}
