/*
 * Continues the new-conversation flow once the server returns a created conversation: it records
 * that conversation in the external-conversation cache and then posts the typed message into it.
 * The post runs as a second Single with PostConversationMessageSuccess and
 * PostConversationMessageError as its result callbacks. ClearLoadingRunnable runs through
 * doFinally when that Single ends, whether it succeeds or fails. The resulting subscription is
 * passed to the view model's disposables.
 */
package com.rennotor.ringover.ui.conversations.external

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiRequest
import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.logging.Loggers
import params.ConversationPostMessageParams

class CreateConversationSuccessHandler(private val viewModel: NewConversationExternalViewModelImpl, private val message: String) :
    Consumer<RingoverApiResponse.ConversationResponse> {

    override fun accept(response: RingoverApiResponse.ConversationResponse) {
        Loggers.multiLogger.debug("createConversationUseCase => completed: $response")

        // Append the new conversation to the cached external conversations, or start a new list
        val cache = CacheHelper.instance
        // If the cached value is absent or not a MutableList, as? yields null and a fresh
        // one-element list replaces it; the cast does not check the element type.
        @Suppress("UNCHECKED_CAST")
        val cached = cache.getObjectFromPath("CONVERSATION_EXTERNAL") as? MutableList<RingoverApiResponse.ConversationResponse>
        val conversations = if (cached != null) {
            // The cached list is changed in place, so the same object is both mutated and
            // persisted below.
            cached.add(response)
            cached
        } else {
            mutableListOf(response)
        }
        cache.persistObjectToPath(conversations, "CONVERSATION_EXTERNAL")

        val conversationId: Long = response.conversationId

        Loggers.multiLogger.debug("postConversationMessage => message: $message")
        val request = RingoverApiRequest.ConversationPostMessageRequest(message)
        val params = ConversationPostMessageParams(conversationId, request)

        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread, where the handlers write to view model state.
        val disposable = viewModel.postConversationMessageUseCase
           .createSingle(params)
           .observeOn(AndroidSchedulers.mainThread())
           .subscribeOn(Schedulers.io())
           .doOnSubscribe(PostConversationMessageMapper)
           .doFinally(ClearLoadingRunnable(viewModel, 0))
           .subscribe(PostConversationMessageSuccess(conversationId, viewModel), PostConversationMessageError(viewModel))
        viewModel.disposables.c(disposable)
    }

}
