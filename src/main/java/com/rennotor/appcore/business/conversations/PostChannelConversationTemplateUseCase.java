/*
 * Builds the Completable that posts a template into a channel conversation. The channel, uuid and
 * request from PostChannelConversationTemplateParams go to RingoverApiService, and the call is
 * retried through a FunctionAdapter over PostChannelConversationTemplateErrorsToRetry. Null params
 * yield a Completable built from StatsCallsFiltersCallable, and the trace covers only this
 * assembly.
 */
package com.rennotor.appcore.business.conversations;

import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.appcore.business.contacts.FunctionAdapter;
import com.google.firebase.perf.metrics.Trace;

import app.params.PostChannelConversationTemplateParams;
import app.params.StatsCallsFiltersCallable;
import io.reactivex.Completable;
import tracing.PerformanceTracer;
import usecase.UseCase;

public final class PostChannelConversationTemplateUseCase extends UseCase {
    public final RingoverApiService apiService;

    @Override
    public final Completable createCompletable(Object o) {
        // Null passes this cast, while a non-null argument of another type throws
        // ClassCastException.
        PostChannelConversationTemplateParams params = (PostChannelConversationTemplateParams) o;
        final Trace bindTextTrace = PerformanceTracer.startTrace("onPostChannelConversationTemplateUseCaseTrace");
        io.reactivex.Completable result;
        if (params != null) {
            // The Completable carries no value, so callers learn only whether the post finished or
            // failed once retrying stops.
            result =
                    apiService.postChannelConversationTemplate(params.channel, params.uuid, params.request)
                            .retryWhen(new FunctionAdapter(1, PostChannelConversationTemplateErrorsToRetry.INSTANCE));
        } else {
            StatsCallsFiltersCallable missingParams = new StatsCallsFiltersCallable(10);
            result = new io.reactivex.internal.operators.completable.c_2(missingParams, 1);
        }
        bindTextTrace.stop();
        return result;

    }

    public PostChannelConversationTemplateUseCase(RingoverApiService service) {
        super(0);
        this.apiService = service;
    }
}
