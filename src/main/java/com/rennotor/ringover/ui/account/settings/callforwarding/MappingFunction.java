/*
 * Adapts a Kotlin three-argument function to RxJava's Function3 interface and casts its result to
 * a type picked by the kind. Kind 0 yields CallForwardingContactsData, kind 1 PushSmsSyncResult
 * and kind 2 PushSmsLoadResult. Every other kind yields TeamData.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding;

import com.rennotor.ringover.ui.conversations.pushsms.PushSmsLoadResult;
import com.rennotor.ringover.ui.conversations.pushsms.PushSmsSyncResult;
import com.rennotor.ringover.ui.navigation.dialer.TeamData;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class MappingFunction implements io.reactivex.rxjava3.functions.Function3 {
    public final int kind;
    public final Function3 function;

    public MappingFunction(Function3 function3, int i) {
        this.kind = i;
        this.function = function3;
    }

    @Override // io.reactivex.rxjava3.functions.Function3
    public final Object apply(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Function3 function3 = this.function;
        switch (i) {
            case 0:
                // Throws before the call if the wrapper was built with a null function.
                Intrinsics.checkNotNullParameter(function3, "$tmp0");
                // A result of another type throws ClassCastException here, while a null result
                // passes through.
                return (CallForwardingContactsData) function3.invoke(obj, obj2, obj3);
            case 1:
                Intrinsics.checkNotNullParameter(function3, "$tmp0");
                return (PushSmsSyncResult) function3.invoke(obj, obj2, obj3);
            case 2:
                Intrinsics.checkNotNullParameter(function3, "$tmp0");
                return (PushSmsLoadResult) function3.invoke(obj, obj2, obj3);
            default:
                Intrinsics.checkNotNullParameter(function3, "$tmp0");
                return (TeamData) function3.invoke(obj, obj2, obj3);
        }
    }
}
