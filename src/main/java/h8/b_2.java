/*
 * Gives start-up code two static calls: p creates the persistence singleton only for its side
 * effect, and y forwards an error text to ToastUtils.showError.
 */
package h8;

import com.rennotor.appcore.PersistenceManager;

/** Shrunk helpers MainApplication calls at start. */
public final class b_2 {

    private b_2() {
    }

    /**
     * Creates the PersistenceManager once Koin has started (it injects its context from Koin), so
     * later readers of the stored session find it ready.
     */
    public static void p() {
        PersistenceManager.getInstance();
    }

    /** Shows an error message to the user (a short toast). */
    public static void y(android.content.Context context, String message) {
        utils.ToastUtils.showError(context, message);
    }
}
