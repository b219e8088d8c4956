/*
 * Builds the Observable that loads a conversation's messages by conversationId; null params give
 * an Observable that errors with MissingParamsException on subscription.
 */
package com.rennotor.appcore.business.conversations

import com.rennotor.appcore.network.RingoverApiService
import core.ObservableUseCase
import io.reactivex.Observable
import com.rennotor.appcore.business.contacts.MissingParamsException
import com.rennotor.appcore.network.RingoverApiResponse.ConversationMessagesResponse as GetCallLogsModel
import app.params.ConversationMessagesInput
import tracing.PerformanceTracer

class GetConversationMessagesUseCase(private val service: RingoverApiService) : ObservableUseCase<GetCallLogsModel, ConversationMessagesInput>() {
    override fun createObservable(params: ConversationMessagesInput?): Observable<GetCallLogsModel> {
        val appTrace = PerformanceTracer.start("onGetConversationMessagesUseCaseTrace")

        val observable = params?.let {
            // retryWhen hands the stream of upstream errors to
            // GetConversationMessagesUseCaseErrorPipeline; each item its returned source emits
            // resubscribes to the request, and its completion or error ends the chain.
            service.getConversationMessages(
                conversationId = it.conversationId
            ).retryWhen { GetConversationMessagesUseCaseErrorPipeline(it) as io.reactivex.ObservableSource<*> }
        } ?: Observable.fromCallable<GetCallLogsModel> { throw MissingParamsException() }

        appTrace.stop()

        return observable
    }
}
