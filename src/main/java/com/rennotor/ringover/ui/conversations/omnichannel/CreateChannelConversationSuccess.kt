/*
 * Handles a successful response to creating a channel conversation. On a Success status with a
 * template chosen in the form, it posts that template to the new conversation's uuId as a
 * Completable, subscribed on the io scheduler and observed on the main thread. The loading, reset,
 * completion and error handlers all share the same view model, and the subscription is kept in the
 * view model's disposables. Any other status only publishes the response's uuId as a UuIdState
 * event.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import com.rennotor.appcore.network.RingoverApiRequest
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.business.DispatchRunnable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.logging.Logger
import app.params.PostChannelConversationTemplateParams

/**
 * Create New Channel Conversation viewmodel impl extension
 *
 * @property viewModel NewChannelConversationViewModelImpl
 */
internal class CreateChannelConversationSuccess(
    private val viewModel: NewChannelConversationViewModelImpl
) : (RingoverApiResponse.ChannelConversationResponse) -> Unit {

    /**
     * Invoke
     *
     * @param channelConversationResponse Response of ChannelConversationResponse
     */
    override fun invoke(
        channelConversationResponse: RingoverApiResponse.ChannelConversationResponse
    ) {
        val status = channelConversationResponse.status
        when (status) {
            RingoverApiResponse.ChannelConversationResponse.ChannelConversationsStatus.Success -> {
                val uuId = channelConversationResponse.uuId
                Logger.tree.debug("postChannelConversationTemplate => uuId: $uuId")
                val formState = viewModel.formState.value
                // When the form state or its templateId is null, the Success branch posts nothing
                // and emits no event at all.
                formState?.templateId?.let { templateId ->
                    val requestTemplateId =
                        RingoverApiRequest.ChannelConversationTemplateRequest(templateId)
                    val params = PostChannelConversationTemplateParams(
                        viewModel.channelType ?: "", uuId, requestTemplateId
                    )
                    // doOnTerminate fires on both completion and error, so the reset handler runs
                    // whichever subscribe callback follows.
                    val disposable = viewModel
                        .postChannelConversationTemplateUseCase.createCompletable(params)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(PostChannelConversationTemplateLoading(viewModel))
                        .doOnTerminate(ResetLoadingRunnable(viewModel, 4))
                        .subscribe(
                            DispatchRunnable(5, viewModel, uuId),
                            PostChannelConversationTemplateError(viewModel)
                        )
                    // Keeping the disposable in the view model's set ties this request's
                    // subscription to that set.
                    viewModel.disposables.add(disposable)
                }
            }
            else -> {
                viewModel.events.value = UuIdState(channelConversationResponse.uuId)
            }
        }
    }
}
