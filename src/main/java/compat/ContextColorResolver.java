/*
 * Three static aliases for ContextCompat.getColor that all return the same ARGB int; a colour
 * state list resolves to its default colour, and an unknown id throws Resources.NotFoundException.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** A colour resource resolved against a context's theme (ContextCompat.getColor). */
public final class ContextColorResolver {

    private ContextColorResolver() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int resolve(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int resolveColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
