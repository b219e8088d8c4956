/*
 * Creates a conversation and returns the server reply as a Single. The params type is converted to
 * a string, which is lower-cased and sent with the participants. Retries are handled by
 * CreateConversationRetryPolicy through ReactiveMapper tag 4. A null input returns an f_2 built
 * from MissingParamsExceptionCallable tag 19.
 */
package com.rennotor.appcore.business.conversations;

import params.CreateConversationParams;

import usecase.UseCase;

import tracing.PerformanceTracer;

import com.rennotor.appcore.business.calllogs.MissingParamsExceptionCallable;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.ringover.ui.conversations.components.ReactiveMapper;
import com.google.firebase.perf.metrics.Trace;

import e7.Intrinsics;

import io.reactivex.internal.operators.single.f_2;

import java.util.Locale;

import io.reactivex.Single;

public final class CreateConversationUseCase extends UseCase {
    public final RingoverApiService service;

    public CreateConversationUseCase(RingoverApiService service) {
        super(1);
        Intrinsics.l(service, "service");
        this.service = service;
    }

    @Override
    public final Single createSingle(Object input) {
        CreateConversationParams params = (CreateConversationParams) input;
        Trace trace = PerformanceTracer.startTrace("onCreateConversationUseCaseCaseTrace");
        Single result;
        if (params == null) {
            MissingParamsExceptionCallable callable = new MissingParamsExceptionCallable(19);
            result = new f_2(callable, 0);
        } else {
            // Locale.ROOT keeps the lower-casing independent of the device language. For example,
            // "ABC" always becomes "abc", whatever locale is set.
            String lowerCase = RingoverApiResponse.ConversationResponse.Companion.conversationTypeString(params.type).toLowerCase(Locale.ROOT);
            // The lower-cased string and a label are passed to Intrinsics.k before the request is
            // built.
            Intrinsics.k(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            result = service.createConversation(lowerCase, params.participants).retryWhen(new ReactiveMapper(4, CreateConversationRetryPolicy.INSTANCE));
        }

        // Stopped on both paths before the Single is returned to the caller.
        trace.stop();
        return result;
    }
}
