/*
 * mainThread looks the scheduler up on every call, so RxAndroidPlugins hooks apply whenever they
 * were set.
 */
package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Android's main thread as an Rx scheduler. */
public final class MainSchedulers {

    private MainSchedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
