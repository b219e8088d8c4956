/*
 * Lets implementers supply only i(). The default getCoroutineContext returns that same object, so
 * both ways of reading the scope's context always agree.
 */
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.h_2;

/** The app's shrunk CoroutineScope: implementers give their context through i(). */
public interface v_2 extends CoroutineScope {

    h_2 i();

    @Override
    default CoroutineContext getCoroutineContext() {
        return i();
    }
}
