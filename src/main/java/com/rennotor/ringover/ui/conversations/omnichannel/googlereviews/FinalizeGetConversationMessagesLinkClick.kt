/*
 * Routes a tapped message link. A tel: link becomes a ShowMessagePair event or an invalid-number
 * error, and any other link becomes an OpenUrl event. A null link is only logged.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R
import app.logging.Loggers
import retrofit2.d_2

internal class FinalizeGetConversationMessagesLinkClick(private val viewModel: ChannelConversationGoogleReviewsMessagesViewModelImpl): (String?) -> Unit {
    override fun invoke(link: String?) {
        Loggers.multiLogger.debug("clickOnMessageLink => url: $link")
        link?.let { url ->
            if (url.startsWith("tel:")) {
                // Every "tel:" occurrence is removed, so "tel:+33123" gives "+33123".
                val number = url.replace("tel:", "")
                Loggers.multiLogger.debug("clickOnMessageLink => number: $number")
                // This throws if meViewModel was never set, so tel: taps need it assigned first,
                // while plain URLs do not.
                val meViewModel = viewModel.meViewModel ?: throw UninitializedPropertyAccessException("meViewModel")
                // cc is null when the events value or its settings are null. A value of any other
                // type makes the cast throw.
                val cc = (meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.settings?.cc
                // A non-null result is posted with the raw number as ShowMessagePair. A null
                // result means the number is rejected, and the localized invalid-number error is
                // shown instead.
                d_2.n(viewModel.context, number, cc, true, false, 32)?.let { pair ->
                    Loggers.multiLogger.debug("clickOnMessageLink => formatted number: $pair")
                    viewModel.eventLiveData.setValue(
                        ShowMessagePair(
                            number,
                            pair
                        )
                    )
                } ?: run {
                    Loggers.multiLogger.error("clickOnMessageLink => number is invalid")
                    viewModel.eventLiveData.value = ShowMessageError(viewModel.context.getString(R.string.error_number_invalid))
                }
            } else {
                Loggers.multiLogger.debug("clickOnMessageLink => open url: $url")
                viewModel.eventLiveData.value = OpenUrl(url)
            }
        }
    }
}
