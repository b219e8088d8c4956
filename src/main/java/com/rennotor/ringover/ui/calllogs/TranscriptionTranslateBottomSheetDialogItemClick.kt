/*
 * Casts its argument to View and runs the item's onClick, doing nothing when onClick is null.
 */
package com.rennotor.ringover.ui.calllogs

import android.view.View

internal class TranscriptionTranslateBottomSheetDialogItemClick(private val item: StateItem) : (Any?) -> Any {
  override fun invoke(p1: Any?): Any {
    val view: View = p1 as View
    item.onClick?.invoke()
    return Unit
  }
}
