/*
 * Produces a Completable that archives a user push SMS message, identified by its message id
 * alone. Retries are governed by ArchiveUserPushSmsMessageRetryPolicy via ReactiveMapper tag 3.
 * Null params give a c_2 built from MissingParamsExceptionCallable tag 18, and no request is made.
 */
package com.rennotor.appcore.business.conversations;

import params.ArchiveUserPushSmsMessageParams;

import usecase.UseCase;

import tracing.PerformanceTracer;

import com.rennotor.appcore.business.calllogs.MissingParamsExceptionCallable;
import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.ringover.ui.conversations.components.ReactiveMapper;
import com.google.firebase.perf.metrics.Trace;

import e7.Intrinsics;

import io.reactivex.internal.operators.completable.c_2;

import io.reactivex.Completable;

public final class ArchiveUserPushSmsMessageUseCase extends UseCase {
    public final RingoverApiService service;

    public ArchiveUserPushSmsMessageUseCase(RingoverApiService service) {
        super(0);
        Intrinsics.l(service, "service");
        this.service = service;
    }

    @Override
    public final Completable createCompletable(Object input) {
        // An input of any other non-null type fails this cast with ClassCastException before any
        // tracing.
        ArchiveUserPushSmsMessageParams params = (ArchiveUserPushSmsMessageParams) input;
        Trace trace = PerformanceTracer.startTrace("onArchiveUserPushSmsMessageUseCaseTrace");
        io.reactivex.Completable completable;
        if (params == null) {
            MissingParamsExceptionCallable callable = new MissingParamsExceptionCallable(18);
            completable = new c_2(callable, 1);
        } else {
            completable = service.archiveUserPushSmsMessage(params.messageId).retryWhen(new ReactiveMapper(3, ArchiveUserPushSmsMessageRetryPolicy.INSTANCE));
        }

        // Runs for both branches, so it measures only building the Completable, not the archive
        // call made on subscription.
        trace.stop();
        return completable;
    }
}
