/*
 * Supplies the list that the dialog currently holds in its timeZoneList property.
 */
package com.rennotor.ringover.ui.dialogs

import com.rennotor.ringover.ui.models.TimeZone

class ChooseTimeZoneBottomSheetDialogOnViewCreated5(private val dialog: ChooseTimeZoneBottomSheetDialog) : () -> List<TimeZone> {
   override fun invoke(): List<TimeZone> = dialog.timeZoneList
}
