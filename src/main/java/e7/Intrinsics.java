/*
 * Each Kotlin check appears twice, under a letter name and under its own name. Both forms call the
 * same kotlin.jvm.internal method, so they behave identically.
 */
package e7;

/**
 * Kotlin's null and equality checks under the shrunk names the decompiled files call (l, k, J, b) as
 * well as their own names; each hands on to kotlin.jvm.internal.Intrinsics.
 */
public final class Intrinsics {

    private Intrinsics() {
    }

    /** checkNotNullParameter */
    public static void l(Object value, String paramName) {
        // Throws when value is null, with a message naming paramName; otherwise it returns and
        // does nothing.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** checkNotNullExpressionValue */
    public static void k(Object value, String expression) {
        // Throws when value is null, naming the expression that produced it.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** throwUninitializedPropertyAccessException */
    public static void J(String propertyName) {
        // Always throws, naming the lateinit property. Because it is declared void, the caller
        // still needs its own return or throw after it.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** areEqual */
    public static boolean b(Object first, Object second) {
        // Null-safe: b(null, null) is true and b(null, x) is false; otherwise first.equals(second)
        // decides.
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
