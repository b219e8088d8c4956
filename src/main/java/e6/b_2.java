/*
 * Static helpers that each make one call: a view lookup and RxJava's fatal-error check.
 */
package e6;

import android.view.View;

import io.reactivex.exceptions.Exceptions;

/** Looking up a bound view, and Rx's check for errors that must not be caught. */
public final class b_2 {

    /** The action that does nothing, for subscriptions without a completion step. */
    public static final r9.a_2 e = com.bumptech.glide.c_2.o;

    private b_2() {
    }

    /** The view with the id under the root, or null. */
    public static View i(int id, View root) {
        // View.findViewById matches root itself before its descendants, unlike
        // ViewBindings.findChildViewById.
        return root.findViewById(id);
    }

    /** Throws the error again when it is one that must never be caught, such as a VirtualMachineError. */
    public static void N(Throwable error) {
        Exceptions.throwIfFatal(error);
    }

    /**
     * Same check as N: a non-fatal error returns normally for the caller to handle.
     */
    public static void O(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
