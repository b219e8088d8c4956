/*
 * Binds one internal-number row by hiding the standard and country labels and showing only the
 * number. It then attaches a click handler that carries this row's number.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import android.view.View
import android.view.gone
import android.view.onClick
import app.support.ChannelInternalNumberItemBinding

internal class ChooseChannelInternalNumberBottomSheetOnViewCreated12(
  private val `this$0`: ChooseChannelInternalNumberBottomSheet,
) : (View, Long) -> Unit {
  override fun invoke(view: View, state: Long) {
    val binding = ChannelInternalNumberItemBinding.bind(view)
    val outputNumberStandard = binding.outputNumberStandard
    outputNumberStandard.gone()
    val outputNumberCountry = binding.outputNumberCountry
    outputNumberCountry.gone()
    // No formatting is applied; for example, state 441234 shows as +441234.
    binding.outputNumber.setText("+$state")
    view.onClick(ChooseChannelInternalNumberBottomSheetOnViewCreated1221(`this$0`, state))
  }
}
