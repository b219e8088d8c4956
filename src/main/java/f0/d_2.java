/*
 * ContextCompat.getColor resolves the color against the context's theme where supported and throws
 * Resources.NotFoundException for an unknown id.
 */
package f0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** A color of the app's theme. */
public final class d_2 {

    private d_2() {
    }

    public static int a(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
