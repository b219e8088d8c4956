/*
 * Installs the app's RxJava error handler and offers Kotlin's checks and a Koin lookup as static
 * calls. The handler is registered in the static initializer, so it is only in place once t0_2 has
 * been loaded by an access to any of its members. Undeliverable errors go to a when it is set;
 * otherwise they go to the stack trace and the thread's uncaught exception handler. Koin lookups
 * run from KoinRef to its root ScopeRef, then to b.
 */
package e7;

import android.content.ComponentCallbacks;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Kotlin's null and equality checks, the Rx error handler and the Koin lookup, under the one
 * shrunk name the files call.
 */
public final class t0_2 {

    /**
     * Receives every Rx error that no subscriber took. Until it is set the error goes to the
     * thread's uncaught exception handler, as in RxJava.
     */
    public static volatile r9.c_2 a;

    static {
        RxJavaPlugins.setErrorHandler(t0_2::handleError);
    }

    private t0_2() {
    }

    private static void handleError(Throwable error) {
        // Read once into a local, so a concurrent change of the volatile field cannot make the
        // null check and the call see different handlers.
        r9.c_2 handler = a;
        if (handler != null) {
            handler.b(error);
            return;
        }
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler uncaught = thread.getUncaughtExceptionHandler();
        if (uncaught != null) {
            // RxJavaPlugins.onError wraps any error that is not a known bug type in
            // UndeliverableException before it arrives here, and this check keeps it from being
            // wrapped twice.
            uncaught.uncaughtException(thread, error instanceof UndeliverableException ? error : new UndeliverableException(error));
        }
    }

    /** Hands an error that can't be delivered to the Rx error handler. */
    public static void A(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void j(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void k(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void l(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void J(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** The Koin container of an Android component. */
    public static KoinRef s(ComponentCallbacks callbacks) {
        // Each call builds a new KoinRef around the root scope of the Koin that getKoin returns
        // for the component.
        return new KoinRef(ComponentCallbackExtKt.getKoin(callbacks).getScopeRegistry().getRootScope());
    }

    /** A Koin container; b is its root scope. */
    public static final class KoinRef {
        public final ScopeRef b;

        KoinRef(Scope rootScope) {
            this.b = new ScopeRef(rootScope);
        }
    }

    /** A Koin scope; b resolves a definition of the class given. */
    public static final class ScopeRef {
        public final Scope scope;

        ScopeRef(Scope scope) {
            this.scope = scope;
        }

        public <T> T b(Function0<?> parameters, KClass<T> clazz, tb.a_2 qualifier) {
            // A null parameters function means no definition parameters. Otherwise the function is
            // invoked only when Koin asks for the parameters, and a result that is not
            // DefinitionParameters throws ClassCastException at that point.
            Function0<DefinitionParameters> definition = parameters == null ? null : () -> (DefinitionParameters) parameters.invoke();
            return scope.get(clazz, qualifier, definition);
        }
    }
}
