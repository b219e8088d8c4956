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
 * The app's shrunk Observable: the base of the io.reactivex.internal.operators.observable _2
 * operators, with the short names the files call.
 */
public abstract class f_2<T> extends Observable<T> {

    /** The source as one of these. */
    private static <R> c0_2<R> of(ObservableSource<R> source) {
        return new c0_2<>(source, null, 3);
    }

    /** The latest items of the five sources, combined each time one of them emits. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static c0_2 b(ObservableSource first, ObservableSource second, ObservableSource third, ObservableSource fourth, ObservableSource fifth, Object combiner) {
        return of(Observable.combineLatest(first, second, third, fourth, fifth, (Function5) combiner));
    }

    /** The latest items of the three sources, combined each time one of them emits. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static c0_2 d(ObservableSource first, ObservableSource second, ObservableSource third, Object combiner) {
        return of(Observable.combineLatest(first, second, third, (Function3) combiner));
    }

    /** The latest items of the two sources, combined each time one of them emits. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static c0_2 e(ObservableSource first, ObservableSource second, Object combiner) {
        return of(Observable.combineLatest(first, second, (BiFunction) combiner));
    }

    /** The latest items of the four sources, combined each time one of them emits. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static c0_2 f(ObservableSource first, ObservableSource second, ObservableSource third, ObservableSource fourth, Object combiner) {
        return of(Observable.combineLatest(first, second, third, fourth, (Function4) combiner));
    }

    /** observeOn: the items are delivered on the scheduler. */
    public final c0_2<T> h(Scheduler scheduler) {
        return new c0_2<>(this, scheduler, 2);
    }

    /** subscribe. */
    public final void j(Observer<? super T> observer) {
        subscribe(observer);
    }

    /** subscribeOn: the source is subscribed to on the scheduler. */
    public final c0_2<T> l(Scheduler scheduler) {
        return new c0_2<>(this, scheduler, 0);
    }
}
