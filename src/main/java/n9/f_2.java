/*
 * Static zip factories and instance operators all return c0_2, built from a source Observable, a
 * Scheduler or null, and an int code. The zip methods first build the zipped Observable with
 * RxJava and pass it with null and code 3, while observeOn and subscribeOn pass this with the
 * Scheduler and codes 2 and 0.
 */
package n9;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function4;
import io.reactivex.functions.Function5;
import io.reactivex.internal.operators.observable.c0_2;

/**
 * The app's shrunk Observable: a real RxJava Observable whose operators carry the shrunk names,
 * each building one of the app's shrunk operator classes.
 */
public abstract class f_2<T> extends reactive.ObservableWrapper<T> {

    @Override
    public abstract void subscribeActual(Observer<? super T> observer);

    /** zip of five sources */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static c0_2 b(Object first, Object second, Object third, Object fourth, Object fifth, Object zipper) {
        // The sources and the zipper arrive untyped, so a wrong type fails here with
        // ClassCastException. zip emits one result per set of one item from each source, so it
        // stops when the shortest source is used up.
        return new c0_2<>(Observable.zip((ObservableSource) first, (ObservableSource) second,
                (ObservableSource) third, (ObservableSource) fourth, (ObservableSource) fifth, (Function5) zipper),
                null, 3);
    }

    /** zip of three sources */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static c0_2 d(Object first, Object second, Object third, Object zipper) {
        return new c0_2<>(Observable.zip((ObservableSource) first, (ObservableSource) second,
                (ObservableSource) third, (Function3) zipper), null, 3);
    }

    /** zip of two sources */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static c0_2 e(Object first, Object second, Object zipper) {
        return new c0_2<>(Observable.zip((ObservableSource) first, (ObservableSource) second, (BiFunction) zipper),
                null, 3);
    }

    /** zip of four sources */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static c0_2 f(Object first, Object second, Object third, Object fourth, Object zipper) {
        return new c0_2<>(Observable.zip((ObservableSource) first, (ObservableSource) second,
                (ObservableSource) third, (ObservableSource) fourth, (Function4) zipper), null, 3);
    }

    /** The attempt numbers of the retry policies: 1, 2, 3. */
    public static c0_2<Integer> i() {
        // Observable.range takes a start and a count: range(1, 3) emits 1, 2 and 3, because it
        // ends at 1 + 3 - 1 = 3.
        return new c0_2<>(Observable.range(1, 3), null, 3);
    }

    /** observeOn */
    public final c0_2<T> h(Scheduler scheduler) {
        // Code 2 means observeOn here, and l below uses 0 for subscribeOn; the Flowable and Single
        // types use other codes for the same operators, so these values must not be copied across.
        return new c0_2<>(this, scheduler, 2);
    }

    /** subscribe */
    public final void j(Observer<? super T> observer) {
        subscribe(observer);
    }

    /** subscribeOn */
    public final c0_2<T> l(Scheduler scheduler) {
        return new c0_2<>(this, scheduler, 0);
    }

    /** zipWith */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final c0_2 o(Object other, Object zipper) {
        // The Nth item of each side forms the Nth pair, and any items left unpaired at the end are
        // dropped.
        return new c0_2<>(zipWith((ObservableSource) other, (BiFunction) zipper), null, 3);
    }
}
