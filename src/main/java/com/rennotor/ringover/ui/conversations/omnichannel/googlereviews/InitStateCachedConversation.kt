/*
 * Runs when the cached conversation has loaded. It makes that conversation current and finalizes
 * it, and on the first call only, it starts loading the conversation's messages. When a cache
 * entry written by GetChannelConversationMessagesFromApiSuccess exists, the messages are emitted
 * through an Observable delivered on the main thread, with the loader shown and then cleared.
 * Otherwise they are fetched from the API with the loader. The subscription is added to the view
 * model's disposables so it can be disposed together with the rest.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.logging.Loggers

internal class InitStateCachedConversation(private val viewModel: ChannelConversationGoogleReviewsMessagesViewModelImpl): (RingoverApiResponse.ChannelConversationResponse) -> Unit {
    override fun invoke(response: RingoverApiResponse.ChannelConversationResponse) {
        Loggers.multiLogger.debug("get cached conversations => completed: $response").also {
            viewModel.apply {
                conversation = response
                ChannelConversationGoogleReviewsMessagesViewModelImpl.finalizeGetConversation(this, response)
                // notificationHandling acts as a one-shot guard. After this block or
                // PostConversationMessageSuccess sets it, later calls only refresh the
                // conversation and skip the message load while it stays true.
                if (!notificationHandling) {
                    notificationHandling = true
                    // conversation was just assigned from response, so this let simply unwraps the
                    // nullable property.
                    conversation?.let {
                        (CacheHelper.instance.getObjectFromPath("CONVERSATION_MESSAGES_" + it.uuId) as? RingoverApiResponse.ChannelConversationMessagesResponse)?.let { messages ->
                            Observable.fromCallable { messages }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(GetChannelConversationMessagesFromCacheStart(this, true))
                                .doAfterTerminate { loadingLiveData.value = false }
                                .subscribe(
                                    io.reactivex.functions.Consumer<RingoverApiResponse.ChannelConversationMessagesResponse>(GetChannelConversationMessagesFromCacheSuccess(
                                        this, true
                                    )), GetChannelConversationMessagesFromCacheError(this, true))
                                .also { disposables.add(it) }
                        } ?: run {
                            // A missing cache entry, or one of another type where the as? cast
                            // gives null, goes straight to the API with the loader shown.
                            getChannelConversationMessagesFromApi(true)
                        }
                    }
                }
            }
        }
    }
}
