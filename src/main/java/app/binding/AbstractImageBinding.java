/*
 * Base binding for a FrameLayout holding an ImageView. The view goes to the e_2 superclass
 * constructor, and both children are kept in final fields for subclasses and callers.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.e_2;

public abstract class AbstractImageBinding extends e_2 {

    public static final int STATE_NONE = 0;

    public final FrameLayout frameLayout;

    public final ImageView imageView;

    public AbstractImageBinding(View view, FrameLayout frameLayout, ImageView imageView) {
        super(view);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }
}
