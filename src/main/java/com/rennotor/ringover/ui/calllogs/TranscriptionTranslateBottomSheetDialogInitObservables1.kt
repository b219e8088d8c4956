/*
 * Whenever the observed list emits, redraws every row of the recycler view; nothing happens while
 * it has no adapter.
 */
package com.rennotor.ringover.ui.calllogs

internal class TranscriptionTranslateBottomSheetDialogInitObservables1(private val dialog: TranscriptionTranslateBottomSheetDialog) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    val it: List<*> = p1 as List<*>
    dialog.binding.recyclerView.adapter?.notifyDataSetChanged()
    return
  }
}
