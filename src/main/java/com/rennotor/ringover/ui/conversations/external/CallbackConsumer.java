/*
 * Wraps a Kotlin Function1 so it can stand in for r9.c_2: each call to b hands its argument
 * straight to the stored callback and drops whatever invoke returns. The int type is kept
 * alongside the callback and drives a switch. All 29 numbered cases (0 to 28) and the default make
 * the same invoke call, so every type value behaves alike, negative or above 28 included.
 */
package com.rennotor.ringover.ui.conversations.external;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumer implements r9.c_2 {
    /**
     * Selector read by the switch in b; it is set once in the constructor and is final, so an
     * instance keeps one type for its whole life.
     */
    public final int type;
    /**
     * Function run on every call to b; there is no null check, so a null callback fails on the
     * first call to b rather than at construction.
     */
    public final Function1 callback;

    /**
     * Stores both values as given with no validation, so any int and any callback are accepted.
     */
    public CallbackConsumer(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    /**
     * Entry point for r9.c_2: passes obj unchanged to callback.invoke; for example, b("x") on an
     * instance of type 3 calls callback.invoke("x") exactly once.
     */
    @Override
    public final void b(Object obj) {
        // Reads the field into a local once so that every branch uses the same reference.
        Function1 callback = this.callback;
        switch (this.type) {
            case 0: {
                callback.invoke(obj);
                return;
            }
            case 1: {
                callback.invoke(obj);
                return;
            }
            case 2: {
                callback.invoke(obj);
                return;
            }
            case 3: {
                callback.invoke(obj);
                return;
            }
            case 4: {
                callback.invoke(obj);
                return;
            }
            case 5: {
                callback.invoke(obj);
                return;
            }
            case 6: {
                callback.invoke(obj);
                return;
            }
            case 7: {
                callback.invoke(obj);
                return;
            }
            case 8: {
                callback.invoke(obj);
                return;
            }
            case 9: {
                callback.invoke(obj);
                return;
            }
            case 10: {
                callback.invoke(obj);
                return;
            }
            case 11: {
                callback.invoke(obj);
                return;
            }
            case 12: {
                callback.invoke(obj);
                return;
            }
            case 13: {
                callback.invoke(obj);
                return;
            }
            case 14: {
                callback.invoke(obj);
                return;
            }
            case 15: {
                callback.invoke(obj);
                return;
            }
            case 16: {
                callback.invoke(obj);
                return;
            }
            case 17: {
                callback.invoke(obj);
                return;
            }
            case 18: {
                callback.invoke(obj);
                return;
            }
            case 19: {
                callback.invoke(obj);
                return;
            }
            case 20: {
                callback.invoke(obj);
                return;
            }
            case 21: {
                callback.invoke(obj);
                return;
            }
            case 22: {
                callback.invoke(obj);
                return;
            }
            case 23: {
                callback.invoke(obj);
                return;
            }
            case 24: {
                callback.invoke(obj);
                return;
            }
            case 25: {
                callback.invoke(obj);
                return;
            }
            case 26: {
                callback.invoke(obj);
                return;
            }
            case 27: {
                callback.invoke(obj);
                return;
            }
            case 28: {
                callback.invoke(obj);
                return;
            }
            // Catches any type outside 0 to 28, such as -1 or 29, and still invokes the callback
            // with obj.
            default: {
                callback.invoke(obj);
                return;
            }
        }
    }
}
