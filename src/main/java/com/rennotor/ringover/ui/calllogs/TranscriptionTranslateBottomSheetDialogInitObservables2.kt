/*
 * Acts only on a PhoneNumberState: its number goes to the listener's onLanguageSelected and the
 * dialog closes, even with no listener set.
 */
package com.rennotor.ringover.ui.calllogs

internal class TranscriptionTranslateBottomSheetDialogInitObservables2(private val dialog: TranscriptionTranslateBottomSheetDialog) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    val it: CallLogState3 = p1 as CallLogState3
    if (it is PhoneNumberState) {
      dialog.listener?.onLanguageSelected(it.number)
      dialog.dismiss()
    }
    return
  }
}
