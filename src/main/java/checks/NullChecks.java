package checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks under the names the in-call files call; each hands on to Intrinsics. */
public final class NullChecks {

    private NullChecks() {
    }

    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
