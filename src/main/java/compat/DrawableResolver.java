/*
 * Two static aliases for ContextCompat.getDrawable; both load the drawable with the given
 * context's theme and throw Resources.NotFoundException for an unknown id.
 */
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** A drawable resource loaded for a context's theme (ContextCompat.getDrawable). */
public final class DrawableResolver {

    private DrawableResolver() {
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static Drawable resolve(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
