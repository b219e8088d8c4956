/*
 * Subscribe callback for the API message fetch. It turns the loader on only when withLoader is
 * true, so calls with false, such as the one from PostConversationMessageSuccess, stay silent.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import io.reactivex.disposables.Disposable

internal class GetChannelConversationMessagesFromApiStart(private val viewModel: ChannelConversationGoogleReviewsMessagesViewModelImpl, private val withLoader: Boolean): (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (withLoader) {
            viewModel.loadingLiveData.value = true
        }
    }
}
