/*
 * Pairs an Android Context with the name of a file in that context's private storage. Both are
 * fixed at construction.
 */
package storage;

import android.content.Context;

/** A file in the app's private storage that one entry is written to. */
public final class DayItem {
    public final Context context;
    public final String fileName;

    public DayItem(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
