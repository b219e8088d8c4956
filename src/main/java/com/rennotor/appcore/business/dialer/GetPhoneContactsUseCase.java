/*
 * Builds the phone-contact lookup as a deferred RxJava Single. With params, a loader that captures
 * this use case and the params is wrapped by four successive stages. The second and fourth stages
 * are built with this instance, and the third and fifth are shared singletons. With null params,
 * an error-supplier Single is returned instead, so callers never get null.
 */
package com.rennotor.appcore.business.dialer;

import android.content.Context;

import usecase.UseCase;

import io.reactivex.internal.operators.single.f_2;
import io.reactivex.internal.operators.single.g_2;

import com.rennotor.appcore.business.account.ErrorSupplier;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class GetPhoneContactsUseCase extends UseCase {
    public final Context context;

    public GetPhoneContactsUseCase(Context context) {
        super(1);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public final Single createSingle(Object o) {
        PhoneContactsParams params = (PhoneContactsParams) o;
        // Loads the contacts on subscription, then runs them through the four mapping steps
        Single createSingle = params != null
                ? new g_2(
                        new g_2(
                                new g_2(
                                        new g_2(
                                                new f_2(new GetPhoneContactsUseCaseCreateSingle1(this, params), 1),
                                                new LambdaAdapter(new GetPhoneContactsUseCaseCreateSingle2(this, params), 1),
                                                2),
                                        new LambdaAdapter(GetPhoneContactsUseCaseCreateSingle3.INSTANCE, 2),
                                        2),
                                new LambdaAdapter(new GetPhoneContactsUseCaseCreateSingle4(this), 3),
                                2),
                        new LambdaAdapter(GetPhoneContactsUseCaseCreateSingle5.INSTANCE, 4),
                        2)
                : null;
        // Only null params reach this branch. The caller receives a Single built from the error
        // supplier rather than a thrown exception.
        if (createSingle == null) {
            createSingle = new f_2(new ErrorSupplier(19), 0);
        }
        return createSingle;
    }
}
