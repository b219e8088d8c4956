package reactive;

import io.reactivex.Completable;

/** A Completable built by the app's own operators (the io.reactivex.internal.operators.completable _2 classes build on it). */
public abstract class CompletableWrapper extends Completable {
}
