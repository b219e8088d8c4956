/*
 * A static holder that cannot be instantiated; d passes the initializer unchanged to LazyKt.lazy
 * and returns the Lazy that call builds.
 */
package kotlin;

import kotlin.jvm.functions.Function0;

/** The app's shrunk copy of the lazy() factory. */
public final class a_2 {

    private a_2() {
    }

    /** lazy: a synchronized Lazy that runs the initializer once, on the first getValue(). */
    public static Lazy d(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }
}
