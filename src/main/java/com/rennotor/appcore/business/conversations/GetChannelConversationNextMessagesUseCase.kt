/*
 * Builds the Observable for a further page of a channel conversation by passing channel, uuid and
 * the last message uuid to getChannelConversationPreviousMessages, with
 * GetChannelPreviousMessagesRetryErrors deciding retries. Null params give an Observable that
 * emits MissingParamsException when subscribed. The class is open, so subclasses can override
 * createObservable.
 */
package com.rennotor.appcore.business.conversations

import com.rennotor.appcore.network.RingoverApiService
import core.ObservableUseCase
import io.reactivex.Observable
import com.rennotor.appcore.business.contacts.MissingParamsException
import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationMessagesResponse as GetCallLogsModel
import app.params.ChannelLastMessageParams
import tracing.PerformanceTracer

open class GetChannelConversationNextMessagesUseCase(private val service: RingoverApiService) : ObservableUseCase<GetCallLogsModel, ChannelLastMessageParams>() {
    override fun createObservable(params: ChannelLastMessageParams?): Observable<GetCallLogsModel> {
        val appTrace = PerformanceTracer.start("onGetChannelConversationNextMessagesUseCaseTrace")

        val observable = params?.let {
            service.getChannelConversationPreviousMessages(
                channel = it.channel,
                uuId = it.uuid,
                lastMessageUuId = it.lastMessageUuid
            ).retryWhen(GetChannelPreviousMessagesRetryErrors)
        } ?: Observable.fromCallable<GetCallLogsModel> { throw MissingParamsException() }

        // The trace spans only the construction of the chain; work done after subscription falls
        // outside it.
        appTrace.stop()

        return observable
    }
}
