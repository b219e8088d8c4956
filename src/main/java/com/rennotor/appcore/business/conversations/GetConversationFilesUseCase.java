/*
 * Builds the Observable of files attached to a conversation. The uuid from
 * GetConversationFilesParams goes to RingoverApiService, which gives a stream of
 * AttachedFilesResponse lists. That stream is handed to an operator with a ReactiveMapper over
 * GetConversationFilesUseCaseErrorPipeline, without retryWhen. A null argument uses
 * StatsCallsFiltersCallable rather than MissingParamsExceptionCallable for its stream.
 */
package com.rennotor.appcore.business.conversations;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.ringover.ui.conversations.components.ReactiveMapper;
import com.google.firebase.perf.metrics.Trace;

import core.ObservableUseCase;
import app.params.GetConversationFilesParams;
import app.params.StatsCallsFiltersCallable;
import io.reactivex.Observable;
import tracing.PerformanceTracer;

import java.util.List;

public final class GetConversationFilesUseCase extends ObservableUseCase {
    public final RingoverApiService apiService;

    @Override
    public final Observable createObservable(Object o) {
        // Null passes this cast, while a non-null object of any other type throws
        // ClassCastException.
        GetConversationFilesParams params = (GetConversationFilesParams) o;
        final Trace bindTextTrace = PerformanceTracer.startTrace("onGetConversationFilesUseCaseTrace");
        Observable andBoundOn;
        if (params != null) {
            Observable<List<RingoverApiResponse.AttachedFilesResponse>> conversationFiles =
                    apiService.getConversationFiles(params.uuid);
            ReactiveMapper mapper = new ReactiveMapper(18, GetConversationFilesUseCaseErrorPipeline.INSTANCE);
            andBoundOn = new io.reactivex.internal.operators.observable.w_2(conversationFiles, mapper);
        } else {
            // This branch is the only path for null, and no API call is made in it.
            StatsCallsFiltersCallable missingParams = new StatsCallsFiltersCallable(0);
            andBoundOn = new io.reactivex.internal.operators.observable.c_2(missingParams, 1);
        }
        bindTextTrace.stop();
        return andBoundOn;
    }

    public GetConversationFilesUseCase(RingoverApiService service) {
        super();
        this.apiService = service;
    }
}
