/*
 * Reads the Koin from GlobalContext on every call; nothing is cached here.
 */
package db;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

/** The app's Koin container, started in MainApplication. */
public final class a_2 {

    private a_2() {
    }

    public static Koin n() {
        return GlobalContext.INSTANCE.get();
    }
}
