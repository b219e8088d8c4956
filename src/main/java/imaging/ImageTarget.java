/*
 * Adapts Glide's typed callback to one that takes Object. The final override drops the transition
 * and forwards the bitmap, and subclasses must still implement CustomTarget's onLoadCleared.
 */
package imaging;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** A Glide target for a bitmap that hands the loaded bitmap on, without its transition. */
public abstract class ImageTarget extends CustomTarget<Bitmap> {

    public abstract void onResourceReady(Object resource);

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        onResourceReady((Object) resource);
    }
}
