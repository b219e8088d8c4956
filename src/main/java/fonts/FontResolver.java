/*
 * Returns ResourcesCompat.getFont's nullable result, and lets its Resources.NotFoundException
 * through when the font cannot be retrieved.
 */
package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** A font resource loaded as a Typeface (ResourcesCompat.getFont). */
public final class FontResolver {

    private FontResolver() {
    }

    public static Typeface getFont(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
