/*
 * Builds the Observable that loads a channel conversation's messages from the channel and uuid in
 * the params, with GetChannelMessagesRetryErrors deciding retries. Null params give an Observable
 * that fails with MissingParamsException when subscribed, instead of throwing here.
 */
package com.rennotor.appcore.business.conversations

import com.rennotor.appcore.network.RingoverApiService
import core.ObservableUseCase
import io.reactivex.Observable
import com.rennotor.appcore.business.contacts.MissingParamsException
import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationMessagesResponse as GetCallLogsModel
import app.params.ChannelUuidKeyParams
import tracing.PerformanceTracer

class GetChannelConversationMessagesUseCase(private val service: RingoverApiService) : ObservableUseCase<GetCallLogsModel, ChannelUuidKeyParams>() {
    override fun createObservable(params: ChannelUuidKeyParams?): Observable<GetCallLogsModel> {
        val appTrace = PerformanceTracer.start("onGetChannelConversationMessagesUseCaseTrace")

        val observable = params?.let {
            service.getChannelConversationMessages(
                channel = it.channel,
                uuId = it.uuid
            ).retryWhen(GetChannelMessagesRetryErrors)
        } ?: Observable.fromCallable<GetCallLogsModel> { throw MissingParamsException() }

        // The trace stops before the Observable is returned, so it covers only building the chain,
        // not its later subscription.
        appTrace.stop()

        return observable
    }
}
