package com.rennotor.ringover.ui.calllogs

internal class CallLogsSearchBottomSheetInitObservables2(private val sheet: CallLogsSearchBottomSheet) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    val event: CallLogFlowBase = p1 as CallLogFlowBase
    // Text items carry no action for this sheet and are ignored.
    if (event is CallLogsTextItem) return Unit
    if (event is ContactSelectedEvent) {
      // The result goes to contactSheet before dismiss; if contactSheet is null the sheet still
      // dismisses.
      sheet.contactSheet?.onResult(event.title, event.number, event.contactId)
      sheet.dismiss()
      return Unit
    }
    if (event is ClickOnDialerEvent) {
      // Nothing is shown when validateDialog is null.
      sheet.validateDialog?.let { sheet.showChildFragment(it, CallLogGlideModule.INSTANCE) }
      return Unit
    }
    if (event is ClickOnContactEvent) {
      sheet.searchDialog?.let { sheet.showChildFragment(it, NoTransition.INSTANCE) }
      return Unit
    }
    return Unit
  }
}
