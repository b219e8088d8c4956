/*
 * Runs when the delete request is subscribed and turns the loader on.
 * DeleteChannelConversationMessageError is the shown handler that turns it back off.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import io.reactivex.disposables.Disposable

internal class DeleteChannelConversationMessageSuccess(private val viewModel: ChannelConversationGoogleReviewsMessagesViewModelImpl): (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        viewModel.loadingLiveData.value = true
    }
}
