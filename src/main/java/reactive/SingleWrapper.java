package reactive;

import io.reactivex.Single;

/** A Single built by the app's own operators (the io.reactivex.internal.operators.single _2 classes build on it). */
public abstract class SingleWrapper<T> extends Single<T> {
}
