/*
 * Click handler for a number row that logs the chosen number and, when the sheet's adapter is set,
 * passes it to the activity view model through setFromNumber. It then dismisses the sheet.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import android.view.View
import app.logging.Loggers

internal class ChooseChannelInternalNumberBottomSheetOnViewCreated1221(
  private val `this$0`: ChooseChannelInternalNumberBottomSheet,
  private val `$state`: Long,
) : (View) -> Unit {
  override fun invoke(it: View) {
    val id = `$state`
    Loggers.multiLogger.debug("clickOnNumber => id: $id")
    val adapterCallback = `this$0`.adapter
    // Without an adapter the choice is dropped, but the sheet still closes.
    if (adapterCallback != null) {
      adapterCallback.activity.viewModel.setFromNumber(id)
    }
    `this$0`.dismiss()
  }
}
