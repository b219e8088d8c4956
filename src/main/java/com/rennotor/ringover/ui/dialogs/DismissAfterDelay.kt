package com.rennotor.ringover.ui.dialogs

import kotlinx.coroutines.delay

suspend fun ChooseDurationBottomSheetDialog.dismissAfterDelay() {
    // The 400 ms pause lets the tap on a duration register visibly before the sheet closes.
    delay(400L)
    dismiss()
}

/** Starts dismissAfterDelay in the dialog's own scope; the duration click path calls it. */
fun ChooseDurationBottomSheetDialog.launchDismissAfterDelay() =
    com.rennotor.appcore.sipmanager.SipManager.launch(this) { dismissAfterDelay() }
