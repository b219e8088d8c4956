package common;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.internal.ContextScope;

/** Coroutine scopes for the screens and managers: a supervisor job on the main dispatcher (MainScope). */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    public static ContextScope createScope() {
        return (ContextScope) CoroutineScopeKt.MainScope();
    }

    public static ContextScope mainScope() {
        return createScope();
    }

    public static ContextScope createMainScope() {
        return createScope();
    }

    public static ContextScope newScope() {
        return createScope();
    }

    public static ContextScope async() {
        return createScope();
    }
}
