/*
 * Loads one channel conversation by channel and UUID and returns it as a Single.
 * GetChannelByUuIdRetryErrors handles retries through ReactiveMapper tag 9. A null input returns
 * an f_2 built from MissingParamsExceptionCallable tag 22 without contacting the service.
 */
package com.rennotor.appcore.business.conversations;

import app.params.ChannelUuidParams;

import usecase.UseCase;

import tracing.PerformanceTracer;

import com.rennotor.appcore.business.calllogs.MissingParamsExceptionCallable;
import com.rennotor.appcore.network.RingoverApiService;
import com.rennotor.ringover.ui.conversations.components.ReactiveMapper;
import com.google.firebase.perf.metrics.Trace;

import e7.Intrinsics;

import io.reactivex.internal.operators.single.f_2;

import io.reactivex.Single;

public final class GetChannelConversationByUuIdUseCase extends UseCase {
   public final RingoverApiService service;

   public GetChannelConversationByUuIdUseCase(RingoverApiService service) {
      super(1);
      Intrinsics.l(service, "service");
      this.service = service;
   }

   @Override
   public final Single createSingle(Object input) {
      // Casting happens before tracing, so an input of the wrong type throws without a trace being
      // started.
      ChannelUuidParams params = (ChannelUuidParams) input;
      Trace trace = PerformanceTracer.startTrace("onGetChannelConversationByUuIdUseCaseTrace");
      Single result;
      if (params == null) {
         MissingParamsExceptionCallable callable = new MissingParamsExceptionCallable(22);
         result = new f_2(callable, 0);
      } else {
         String uuid = params.uuid;
         // The channel is passed first and the UUID second.
         result = this.service.getChannelConversation(params.channel, uuid).retryWhen(new ReactiveMapper(9, GetChannelByUuIdRetryErrors.INSTANCE));
      }

      // Stops the trace on both branches.
      trace.stop();
      return result;
   }
}
