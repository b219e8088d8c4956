/*
 * Casts its argument to View, throwing ClassCastException for any other type, and calls reset on
 * the sheet's view model.
 */
package com.rennotor.ringover.ui.calllogs

import android.view.View

internal class CallLogsSearchBottomSheetOnViewCreated5(private val sheet: CallLogsSearchBottomSheet) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    val it: View = p1 as View
    sheet.getViewModel().reset()
    return Unit
  }
}
