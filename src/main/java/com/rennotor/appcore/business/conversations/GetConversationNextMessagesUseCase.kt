/*
 * Builds the Observable for a further page of a conversation by sending conversationId and the
 * params' lastMessageId, as lastIdReturned, to getConversationPreviousMessages. Null params give
 * an Observable that errors with MissingParamsException on subscription, and because the class is
 * open, subclasses can replace createObservable.
 */
package com.rennotor.appcore.business.conversations

import com.rennotor.appcore.network.RingoverApiService
import core.ObservableUseCase
import io.reactivex.Observable
import com.rennotor.appcore.business.contacts.MissingParamsException
import com.rennotor.appcore.network.RingoverApiResponse.ConversationMessagesResponse as GetCallLogsModel
import app.params.ConversationLastMessageParams
import tracing.PerformanceTracer

open class GetConversationNextMessagesUseCase(private val service: RingoverApiService) : ObservableUseCase<GetCallLogsModel, ConversationLastMessageParams>() {
    override fun createObservable(params: ConversationLastMessageParams?): Observable<GetCallLogsModel> {
        val appTrace = PerformanceTracer.start("onGetConversationNextMessagesUseCaseTrace")

        val observable = params?.let {
            // The error stream goes to GetConversationPreviousMessagesRetryErrors, and each of its
            // emissions triggers a resubscription.
            service.getConversationPreviousMessages(
                conversationId = it.conversationId,
                lastIdReturned = it.lastMessageId
            ).retryWhen { GetConversationPreviousMessagesRetryErrors(it) as io.reactivex.ObservableSource<*> }
        } ?: Observable.fromCallable<GetCallLogsModel> { throw MissingParamsException() }

        appTrace.stop()

        return observable
    }
}
