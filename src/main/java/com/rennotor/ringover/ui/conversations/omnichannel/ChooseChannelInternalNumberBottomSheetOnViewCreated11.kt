/*
 * Returns the sheet's internalNumbers cast to a nullable List<Long>; the cast is unchecked, so
 * element types are not verified here.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

internal class ChooseChannelInternalNumberBottomSheetOnViewCreated11(
  private val `this$0`: ChooseChannelInternalNumberBottomSheet,
) : () -> List<Long>? {
  override fun invoke(): List<Long>? {
    @Suppress("UNCHECKED_CAST")
    return `this$0`.internalNumbers as List<Long>?
  }
}
