/*
 * Each call reads GlobalContext again, so it returns the Koin currently registered there.
 */
package di;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

/** The Koin container the application started (MainApplication's startKoin). */
public final class KoinProvider {
    private KoinProvider() {
    }

    public static Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
