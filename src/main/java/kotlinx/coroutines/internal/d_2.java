/*
 * Builds a scope around a context: it reuses the context when it already is an h_2 and wraps it
 * otherwise, so i() and getCoroutineContext always return an h_2 that delegates to the given
 * context.
 */
package kotlinx.coroutines.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.h_2;
import kotlinx.coroutines.v_2;

/** The app's shrunk ContextScope: a coroutine scope over the context it is given. */
public final class d_2 implements v_2 {

    public final h_2 c;

    public d_2(CoroutineContext context) {
        this.c = context instanceof h_2 ? (h_2) context : new h_2(context);
    }

    @Override
    public h_2 i() {
        return c;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + c + ')';
    }
}
