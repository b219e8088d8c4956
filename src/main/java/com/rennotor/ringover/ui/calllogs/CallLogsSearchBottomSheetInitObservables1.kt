/*
 * Takes a CallLogButtonsState and hands its dialer and contact visibility flags, with the matching
 * transfer buttons of the sheet's binding, to c_2.n.
 */
package com.rennotor.ringover.ui.calllogs


internal class CallLogsSearchBottomSheetInitObservables1(private val sheet: CallLogsSearchBottomSheet) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    val it: CallLogButtonsState = p1 as CallLogButtonsState
    sheet.binding.run {
      android.view.c_2.n(transferDialerBtn, it.isDialerBtnVisible)
      android.view.c_2.n(transferContactBtn, it.isContactBtnVisible)
    }
    return Unit
  }
}
