/*
 * Decorates a CoroutineContext by delegation: every CoroutineContext method and toString forward
 * to the wrapped context, so the wrapper answers exactly as that context does. plus and minusKey
 * return the inner context's own result rather than a new wrapper, so the h_2 type is lost after
 * those calls.
 */
package kotlin.coroutines;

import kotlin.jvm.functions.Function2;

/**
 * The app's shrunk coroutine context type: a CoroutineContext that hands every call on to the
 * context it wraps.
 */
public class h_2 implements CoroutineContext {

    public final CoroutineContext context;

    public h_2(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return context.fold(initial, operation);
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return context.get(key);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return context.minusKey(key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext other) {
        return context.plus(other);
    }

    @Override
    public String toString() {
        return context.toString();
    }
}
