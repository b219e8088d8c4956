/*
 * Wraps one DayItem, fixed at construction, as the store an entry is written to.
 */
package storage;

/** Owns the store that DialerCallable's default task writes an entry to. */
public final class StoreHolder {
    public final DayItem store;

    public StoreHolder(DayItem store) {
        this.store = store;
    }
}
