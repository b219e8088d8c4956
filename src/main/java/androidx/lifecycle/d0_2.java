/*
 * Adds i as a name for setValue; the overrides make setValue and postValue public.
 */
package androidx.lifecycle;

/** The app's shrunk MutableLiveData: its value is set on the main thread through i(). */
public class d0_2<T> extends x_2<T> {

    public d0_2() {
        super();
    }

    public d0_2(T value) {
        super(value);
    }

    /** setValue */
    public void i(T value) {
        setValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        // postValue hands the value to the main thread, so any thread may call it.
        super.postValue(value);
    }
}
