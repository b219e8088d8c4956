/*
 * Builds a Completable that removes this device's push registration: it reads the device's Android
 * ID from secure settings, wraps it in a DeletePushRegisterRequest and sends it through the API
 * service, retrying as DeletePushErrorsMapper directs. The AppVersionParams argument only has to
 * be non-null; its value is never read. The context is kept only to reach the content resolver.
 */
package com.rennotor.appcore.business.auth;

import android.content.Context;
import android.provider.Settings;

import com.rennotor.appcore.business.account.ErrorSupplier;
import com.rennotor.appcore.network.RingoverApiRequest;
import com.rennotor.appcore.network.RingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.Completable;
import kotlin.jvm.internal.Intrinsics;
import tracing.PerformanceTracer;
import usecase.UseCase;

public final class DeletePushRegisterUseCase extends UseCase {
    public final Context context;
    public final RingoverApiService service;

    @Override
    public final Completable createCompletable(Object o) {
        AppVersionParams appVersionParams = (AppVersionParams) o;
        Trace startTrace = PerformanceTracer.startTrace("onDeletePushRegisterUseCaseTrace");
        Completable result;
        if (appVersionParams == null) {
            // Null params fail with ErrorSupplier(14), and the ID lookup and request are skipped.
            result = Completable.error(new ErrorSupplier(14));
        } else {
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            // The check that follows throws at once if this lookup returns null, so no request is
            // built without an ID.
            String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            Intrinsics.checkNotNullExpressionValue(androidId, "getString(...)");
            RingoverApiRequest.DeletePushRegisterRequest deletePushRegisterRequest = new RingoverApiRequest.DeletePushRegisterRequest(androidId);
            RingoverApiService ringoverApiService = this.service;
            // DeletePushErrorsMapper.invoke becomes the retryWhen handler: it receives the stream
            // of errors and decides when the call is resubscribed.
            result = ringoverApiService.removePushRegister(deletePushRegisterRequest).retryWhen(DeletePushErrorsMapper.INSTANCE::invoke);
        }
        startTrace.stop();
        return result;
    }

    public DeletePushRegisterUseCase(Context context, RingoverApiService ringoverApiService) {
        super(0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ringoverApiService, "service");
        this.context = context;
        this.service = ringoverApiService;
    }
}
