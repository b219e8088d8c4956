/*
 * Each call builds a fresh IllegalStateException chosen by the kind fixed at construction. The
 * exception is returned, not thrown, so the caller decides when to raise it. The use cases in this
 * package pass kinds 8 and 9 when their params are null, and both give the message "Params are
 * mandatory".
 */
package com.rennotor.appcore.business.account;

import java.util.concurrent.Callable;

public final class ErrorSupplier implements Callable {
    /**
     * Kinds 0 to 3, 7 to 12 and 26 give "Params are mandatory" and kind 17 gives "No user!". Kinds
     * 4 to 6, 13 to 16, 18 to 25, 27 and 28, and any other int, give "params are mandatory" with a
     * lowercase first letter.
     */
    public final int kind;

    public ErrorSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return new IllegalStateException("Params are mandatory");
            case 1:
                return new IllegalStateException("Params are mandatory");
            case 2:
                return new IllegalStateException("Params are mandatory");
            case 3:
                return new IllegalStateException("Params are mandatory");
            case 4:
                return new IllegalStateException("params are mandatory");
            case 5:
                return new IllegalStateException("params are mandatory");
            case 6:
                return new IllegalStateException("params are mandatory");
            case 7:
                return new IllegalStateException("Params are mandatory");
            case 8:
                return new IllegalStateException("Params are mandatory");
            case 9:
                return new IllegalStateException("Params are mandatory");
            case 10:
                return new IllegalStateException("Params are mandatory");
            case 11:
                return new IllegalStateException("Params are mandatory");
            case 12:
                return new IllegalStateException("Params are mandatory");
            case 13:
                return new IllegalStateException("params are mandatory");
            case 14:
                return new IllegalStateException("params are mandatory");
            case 15:
                return new IllegalStateException("params are mandatory");
            case 16:
                return new IllegalStateException("params are mandatory");
            case 17:
                return new IllegalStateException("No user!");
            case 18:
                return new IllegalStateException("params are mandatory");
            case 19:
                return new IllegalStateException("params are mandatory");
            case 20:
                return new IllegalStateException("params are mandatory");
            case 21:
                return new IllegalStateException("params are mandatory");
            case 22:
                return new IllegalStateException("params are mandatory");
            case 23:
                return new IllegalStateException("params are mandatory");
            case 24:
                return new IllegalStateException("params are mandatory");
            case 25:
                return new IllegalStateException("params are mandatory");
            case 26:
                return new IllegalStateException("Params are mandatory");
            case 27:
                return new IllegalStateException("params are mandatory");
            case 28:
                return new IllegalStateException("params are mandatory");
            // Negative kinds and kinds above 28 land here, so an unexpected kind still yields an
            // exception rather than null.
            default:
                return new IllegalStateException("params are mandatory");
        }
    }
}
