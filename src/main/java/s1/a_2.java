/*
 * d returns without using context, so calling it any number of times has no effect.
 */
package s1;

import android.content.Context;

/**
 * MultiDex's install, under the shrunk name MainApplication calls. Every supported device (minSdk
 * 24) runs ART, which loads all dex files itself, so install has nothing to do, as in the library.
 */
public final class a_2 {

    private a_2() {
    }

    public static void d(Context context) {
    }
}
