/*
 * Gives static access to RxAndroid's main-thread scheduler; the private constructor blocks
 * instances.
 */
package o9;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The scheduler of the main thread. */
public final class c_2 {

    private c_2() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
