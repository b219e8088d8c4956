/*
 * Delegates to Kotlin's Intrinsics.areEqual: two nulls are equal, one null is not, and otherwise
 * first.equals(second) decides.
 */
package util;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null-safe equality, as the data classes' equals methods call it. */
public final class Equality {

    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
