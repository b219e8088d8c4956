/*
 * Subscribe callback for the cached message read, and it turns the loader on only if withLoader is
 * true. InitStateCachedConversation passes true and resets the flag in doAfterTerminate.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import io.reactivex.disposables.Disposable

internal class GetChannelConversationMessagesFromCacheStart(private val viewModel: ChannelConversationGoogleReviewsMessagesViewModelImpl, private val withLoader: Boolean): (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (withLoader) {
            viewModel.loadingLiveData.value = true
        }
    }
}
