/*
 * Fixes the UseCase kind to OBSERVABLE for its subclasses and forwards two Kotlin intrinsics:
 * checkNotNullParameter throws when the value is null, and areEqual compares with equals and
 * treats two nulls as equal.
 */
package core;

import kotlin.jvm.internal.Intrinsics;
import usecase.UseCase;

/**
 * A use case that builds an Observable (kind 2). The static null and equality checks are
 * Kotlin's, which the use case files reach through this class.
 */
public abstract class ObservableUseCase<T, P> extends UseCase<T, P> {

    public ObservableUseCase() {
        super(OBSERVABLE);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
