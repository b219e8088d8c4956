/*
 * The constructor passes the id straight to new y_2 and keeps the result in the final field e, so
 * each r_2 holds exactly one.
 */
package g;

import d0.y_2;

/** Starts a notification channel description for an id; e is the description to fill in. */
public final class r_2 {

    public final y_2 e;

    public r_2(String id) {
        e = new y_2(id);
    }
}
