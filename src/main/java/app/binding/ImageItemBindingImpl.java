/*
 * Data-binding class for a FrameLayout holding one image. It maps the inflated views into an
 * array, passes them to the base class, tags the root view with itself and tracks a dirty-flag
 * word under its own lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.e_2;

import com.rennotor.ringover.R;


public final class ImageItemBindingImpl extends AbstractImageBinding {

    /**
     * Maps R.id.image to slot 1 of the bound-view array. Slot 0 is read as the root FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public ImageItemBindingImpl(View view) {
        this(view, mapBindings(view));
    }

    private ImageItemBindingImpl(View view, Object[] objectArr) {
        super(view, (FrameLayout) objectArr[0], (ImageView) objectArr[1]);
        // The flags go from -1 to 1 under the lock before F() runs, so C() reports pending work
        // until B() resets them to 0.
        this.mDirtyFlags = -1L;
        frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        F();
    }

    // Fills the bound views of the layout into a new array.
    private static Object[] mapBindings(View view) {
        Object[] objectArr = new Object[2];
        e_2.E(view, objectArr, sViewsWithIds, true);
        return objectArr;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.image, 1);
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void B() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
