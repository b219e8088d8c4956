package com.rennotor.ringover;

import com.rennotor.ringover.business.ChannelConversationBroadcastReceiver;
import com.rennotor.ringover.business.ConversationBroadcastReceiver;
import com.rennotor.ringover.business.MeViewModelImpl;

import e7.t0_2;

import java.lang.ref.WeakReference;

import n9.r_2;

import qa.l_2;

import r9.g_2;

/**
 * One class serving many callbacks; caseId picks the branch, and every branch checks the callback
 * is non-null and invokes it with the argument.
 */
public final class SwitchingConsumer implements r9.c_2, g_2 {
    public final int caseId;
    public final l_2 callback;

    public SwitchingConsumer(int i, l_2 callback) {
        this.caseId = i;
        this.callback = callback;
    }

    /**
     * The callback's result is cast to r_2, so a callback returning another type fails here with
     * ClassCastException.
     */
    @Override
    public Object apply(Object p0) {
        l_2 callback = this.callback;
        t0_2.l(callback, "$tmp0");
        return (r_2) callback.invoke(p0);
    }

    @Override
    public void b(Object p0) {
        // Copied to locals once so each branch uses the values fixed at construction.
        int caseId = this.caseId;
        l_2 callback = this.callback;
        switch (caseId) {
            case 0: {
                // Reads of static fields in several branches touch those classes, which makes them
                // initialised before the callback runs; the values themselves are unused.
                WeakReference appReference = MainApplication.instanceRef;
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 2: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 3: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 4: {
                int requestCode = ChannelConversationBroadcastReceiver.requestCode;
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 5: {
                int requestCode = ChannelConversationBroadcastReceiver.requestCode;
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 6: {
                int requestCode = ChannelConversationBroadcastReceiver.requestCode;
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 7: {
                int requestCode = ChannelConversationBroadcastReceiver.requestCode;
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 8: {
                int requestCode = ChannelConversationBroadcastReceiver.requestCode;
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 9: {
                int requestCode = ConversationBroadcastReceiver.requestCode;
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 10: {
                int requestCode = ConversationBroadcastReceiver.requestCode;
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 11: {
                int requestCode = ConversationBroadcastReceiver.requestCode;
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 12: {
                int requestCode = ConversationBroadcastReceiver.requestCode;
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 13: {
                int requestCode = ConversationBroadcastReceiver.requestCode;
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 14: {
                int counter = MeViewModelImpl.counter;
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 15: {
                int counter = MeViewModelImpl.counter;
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 16: {
                int counter = MeViewModelImpl.counter;
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 17: {
                int counter = MeViewModelImpl.counter;
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 18: {
                int counter = MeViewModelImpl.counter;
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 19: {
                int counter = MeViewModelImpl.counter;
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 20: {
                int counter = MeViewModelImpl.counter;
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 21: {
                int counter = MeViewModelImpl.counter;
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 22: {
                int counter = MeViewModelImpl.counter;
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 23: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 24: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 25: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 26: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 27: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 28: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            // Any caseId without its own branch, including 1, behaves the same as the listed ones.
            default: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
        }
    }
}
