/*
 * Chooses lazily, by reflection, which Rx builder a use case supplies, and routes the generic
 * entry points to it. getKind looks up the subclass's overrides once and caches the answer in
 * kind. execute, run, invoke and create all follow that choice, while the executeX and buildX
 * methods call one builder directly whatever the kind. A builder that is not overridden throws
 * UnsupportedOperationException naming the class.
 */
package usecase;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Base of the business use cases. Each use case builds one Rx source from its params: a
 * Completable (kind 0), a Single (kind 1) or, in {@link core.ObservableUseCase}, an Observable
 * (kind 2). Subclasses override the builder of their kind; execute hands back that source.
 * Scheduling is left to the callers.
 *
 * @param <T> the value the use case emits
 * @param <P> its params (null when the use case takes none)
 */
public abstract class UseCase<T, P> {
    public static final int COMPLETABLE = 0;
    public static final int SINGLE = 1;
    public static final int OBSERVABLE = 2;

    /** Which builder execute calls; -1 until the overridden builder is looked up. */
    private int kind;

    /**
     * A non-negative kind given here is used as is, and any value other than 0 or 2 makes execute
     * build a Single. A negative kind makes getKind look the builder up.
     */
    public UseCase(int kind) {
        this.kind = kind;
    }

    /** The kind is the one of the builder that the subclass overrides. */
    public UseCase() {
        this(-1);
    }

    public Single<T> createSingle(P params) {
        throw new UnsupportedOperationException(getClass().getName() + " builds no Single");
    }

    public Completable createCompletable(P params) {
        throw new UnsupportedOperationException(getClass().getName() + " builds no Completable");
    }

    public Observable<T> createObservable(P params) {
        throw new UnsupportedOperationException(getClass().getName() + " builds no Observable");
    }

    public final int getKind() {
        if (kind < 0) {
            // Completable is checked before Observable, so a subclass overriding both
            // createCompletable and createSingle counts as COMPLETABLE. A subclass overriding no
            // builder counts as SINGLE, and execute then throws from createSingle.
            kind = overrides("createCompletable") ? COMPLETABLE : overrides("createObservable") ? OBSERVABLE : SINGLE;
        }
        return kind;
    }

    private boolean overrides(String builder) {
        // Walks from the runtime class up to, but not including, UseCase, so UseCase's own
        // throwing builders never count. Any declared one-argument method with that name matches,
        // whatever its parameter type.
        for (Class<?> c = getClass(); c != UseCase.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(builder) && m.getParameterCount() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The source of this use case's kind: a Completable, a Single or an Observable. */
    @SuppressWarnings("unchecked")
    public <S> S execute(P params) {
        switch (getKind()) {
            case COMPLETABLE:
                return (S) createCompletable(params);
            case OBSERVABLE:
                return (S) createObservable(params);
            default:
                return (S) createSingle(params);
        }
    }

    public <S> S run(P params) {
        return execute(params);
    }

    public <S> S invoke(P params) {
        return execute(params);
    }

    public <S> S create(P params) {
        return execute(params);
    }

    public Single<T> executeSingle(P params) {
        return createSingle(params);
    }

    public Completable executeCompletable(P params) {
        return createCompletable(params);
    }

    public Observable<T> executeObservable(P params) {
        return createObservable(params);
    }

    public Single<T> build(P params) {
        return createSingle(params);
    }

    public Single<T> buildSingle(P params) {
        return createSingle(params);
    }

    public Single<T> buildUseCase(P params) {
        return createSingle(params);
    }

    public Single<T> buildUseCaseSingle(P params) {
        return createSingle(params);
    }

    public Completable buildCompletable(P params) {
        return createCompletable(params);
    }

    public Observable<T> buildObservable(P params) {
        return createObservable(params);
    }
}
