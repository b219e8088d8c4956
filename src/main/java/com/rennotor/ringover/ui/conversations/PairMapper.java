package com.rennotor.ringover.ui.conversations;

import e7.Intrinsics;
import functions.TwoArgFunction;
import io.reactivex.functions.BiFunction;

/**
 * Combines two values with a TwoArgFunction; kind 0 expects a ContactResult, any other kind a
 * ContactPairResult.
 */
public final class PairMapper implements BiFunction {
    public final int kind;
    public final TwoArgFunction mapper;

    public PairMapper(TwoArgFunction twoArgFunction, int i) {
        this.kind = i;
        this.mapper = twoArgFunction;
    }

    public final Object apply(Object obj, Object obj2) {
        int i = this.kind;
        TwoArgFunction twoArgFunction = this.mapper;
        switch (i) {
            case 0:
                Intrinsics.l(twoArgFunction, "$tmp0");
                // A mapper returning another type throws ClassCastException here.
                return (ContactResult) twoArgFunction.invoke(obj, obj2);
            default:
                Intrinsics.l(twoArgFunction, "$tmp0");
                return (ContactPairResult) twoArgFunction.invoke(obj, obj2);
        }
    }
}
