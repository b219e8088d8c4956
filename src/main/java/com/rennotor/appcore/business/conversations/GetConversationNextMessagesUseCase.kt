package com.rennotor.appcore.business.conversations

import com.rennotor.appcore.network.RingoverApiService
import core.ObservableUseCase
import io.reactivex.Observable
import app.params.ConversationLastMessageParams
import tracing.PerformanceTracer

class GetConversationNextMessagesUseCase(private val service: RingoverApiService) : ObservableUseCase<GetCallLogsModel, ConversationLastMessageParams>() {
    /**
     * Despite the "Next" name, this loads messages before lastMessageId through
     * getConversationPreviousMessages.
     */
    override fun createObservable(params: ConversationLastMessageParams?): Observable<GetCallLogsModel> {
        val appTrace = PerformanceTracer.start("onGetConversationNextMessagesUseCaseTrace")

        val observable = params?.let {
            service.getConversationPreviousMessages(
                identifier = it.conversationId,
                messageIdentifier = it.lastMessageId
            ).map(GetConversationPreviousMessagesCreateObservable)
        } ?: Observable.fromCallable<GetCallLogsModel> { throw MissingParamsException() }

        appTrace.stop()

        return observable
    }
}
