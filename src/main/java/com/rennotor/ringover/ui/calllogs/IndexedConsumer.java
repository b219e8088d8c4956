/*
 * An RxJava Consumer that forwards each accepted value to one CallbackTarget's onCallback,
 * together with the index fixed at construction.
 */
package com.rennotor.ringover.ui.calllogs;

import callbacks.CallbackTarget;
import io.reactivex.functions.Consumer;

public final class IndexedConsumer implements Consumer {
    public final int index;
    public final CallbackTarget target;

    public IndexedConsumer(CallbackTarget target, int i) {
        this.index = i;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        this.target.onCallback(this.index, value);
    }
}
