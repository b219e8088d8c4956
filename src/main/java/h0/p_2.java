/*
 * Resolves a font resource id to a Typeface through ResourcesCompat.getFont. The private
 * constructor leaves only the static method.
 */
package h0;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** A font of the app's resources. */
public final class p_2 {

    private p_2() {
    }

    public static Typeface b(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
