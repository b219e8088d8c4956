/*
 * Handles a conversation read from cache. It stores the conversation on the view model, then looks
 * up that conversation's cached messages and loads them through an Rx chain. The chain marks the
 * view model as sending when subscribed and runs LoadingResetRunnable once it ends, whether it
 * succeeded or failed. It passes the result to MessagesLoadedFunction and errors to
 * MessagesErrorFunction. If no usable messages are cached, a ShowMessage is emitted instead.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationMessagesResponse
import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationResponse
import com.rennotor.ringover.ui.conversations.omnichannel.ConversationMessagesCallable
import io.reactivex.Observable
import app.logging.Loggers
import schedulers.SchedulerProvider

internal class GetChannelConversationFromCacheSuccess(
    private val viewModel: PostEmailViewModelImpl
) : (ChannelConversationResponse?) -> Unit {
    override fun invoke(response: ChannelConversationResponse?) {
        Loggers.logger.debug(
            "getChannelConversationFromCache => completed: $response"
        )
        // This is assigned before the null check, so a null response clears any earlier
        // conversation, and then nothing else runs: no load starts and no message is shown.
        viewModel.conversation = response
        response?.also { conversation ->
            val messagesResponse = CacheHelper.instance.getObjectFromPath(
                "CONVERSATION_MESSAGES_" + conversation.uuId
            ) as? ChannelConversationMessagesResponse
            // The cache key is the prefix followed by the conversation's uuId; for example, uuId
            // "abc" reads "CONVERSATION_MESSAGES_abc". A missing entry and an object of another
            // type both become null through the safe cast and end up in the else branch.
            if (messagesResponse != null) {
                // Work runs on the io scheduler and results come back on the main thread, so the
                // LiveData writes in the callbacks happen there.
                Observable
                    .fromCallable(
                        ConversationMessagesCallable(
                            messagesResponse, 2
                        )
                    )
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.mainThread())
                    .doOnSubscribe(MessagesSendingStartedFunction(viewModel))
                    .doAfterTerminate(LoadingResetRunnable(viewModel, 1))
                    .subscribe(
                        MessagesLoadedFunction(
                            messagesResponse, viewModel
                        ), MessagesErrorFunction
                    )
                    .also { viewModel.disposables.c(it) }
            } else {
                viewModel.navigationLiveData.value =
                    ShowMessage("Callwave Error" +
                            "\n" +
                            "getChannelConversationMessagesFromCache => Failed, conversation message not found.")
            }
        }
    }

}
