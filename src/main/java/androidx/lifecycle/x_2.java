/*
 * Base of the other LiveData classes here; d reads the current value, which is null until one is
 * set.
 */
package androidx.lifecycle;

/** The app's shrunk LiveData: a LiveData whose value is read through d(). */
public class x_2<T> extends LiveData<T> {

    public x_2() {
        super();
    }

    public x_2(T value) {
        super(value);
    }

    /** getValue */
    public T d() {
        return getValue();
    }
}
