/*
 * Builds LiveData objects whose value is derived from a source LiveData.
 */
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

/** The app's shrunk Transformations. */
public final class q0_2 {

    private q0_2() {
    }

    /**
     * map: a LiveData that holds the mapper's result for each value of the source, following the
     * source while it has active observers.
     */
    public static <X, Y> x_2<Y> e(LiveData<X> source, Function1<X, Y> mapper) {
        return new Mapped<>(source, mapper);
    }

    private static final class Mapped<X, Y> extends x_2<Y> {

        private final LiveData<X> source;

        private final Observer<X> observer;

        Mapped(LiveData<X> source, Function1<X, Y> mapper) {
            this.source = source;
            // The mapper runs on every source value, null included, and its result replaces this
            // LiveData's value.
            this.observer = value -> setValue(mapper.invoke(value));
        }

        @Override
        protected void onActive() {
            // Registration lasts only while this LiveData has active observers, so an unobserved
            // mapped value leaves no observer on the source.
            source.observeForever(observer);
        }

        @Override
        protected void onInactive() {
            source.removeObserver(observer);
        }
    }
}
