package com.rennotor.ringover.ui.calllogs

internal class TranscriptionTranslateBottomSheetDialogInitObservables1(private val dialog: TranscriptionTranslateBottomSheetDialog) : (Any?) -> Any {
  override fun invoke(p1: Any?): Any {
    val it: List<*> = p1 as List<*>
    // The list value is not used; the adapter rebinds everything from its own source.
    dialog.binding.recyclerView.adapter?.notifyDataSetChanged()
    return Unit
  }
}
