/*
 * Handles each CallLogFlowBase event the search sheet observes. A selected contact's title, number
 * and id go to contactSheet before the sheet is dismissed, and dialer or contact clicks show
 * validateDialog or searchDialog as child fragments.
 */
package com.rennotor.ringover.ui.calllogs

internal class CallLogsSearchBottomSheetInitObservables2(private val sheet: CallLogsSearchBottomSheet) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    val event: CallLogFlowBase = p1 as CallLogFlowBase
    // A text item (an invalid typed number) is shown; the sheet stays open.
    if (event is CallLogsTextItem) return utils.ToastUtils.showToast(sheet.requireContext(), event.text)
    if (event is ContactSelectedEvent) {
      sheet.contactSheet?.onResult(event.title, event.number, event.contactId)
      // The sheet is dismissed even when contactSheet is null.
      sheet.dismiss()
      return Unit
    }
    if (event is ClickOnDialerEvent) {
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
