/*
 * Supplies the sheet's templates as the list of rows, and falls back to an empty list when
 * templates is null so callers never receive null.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationNumberTemplateResponse

internal class ChooseNumberTemplateBottomSheetOnViewCreated51(
  private val `this$0`: ChooseNumberTemplateBottomSheet,
) : () -> List<ChannelConversationNumberTemplateResponse> {
  override fun invoke(): List<ChannelConversationNumberTemplateResponse> {
    return `this$0`.templates ?: listOf()
  }
}
