/*
 * Concrete binding for the image viewer layout. The constructor fills a five-slot array using
 * viewIdMap and passes slots 1 to 4 up as the typed views. It then tags the root with this binding
 * and requests a first rebind. dirtyFlags tracks pending work under a lock on this, and
 * executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;


import com.rennotor.ringover.R;

public final class ImageViewerBindingImpl extends ImageViewerBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts at -1, with all bits set; the constructor replaces it with 1 before requestRebind, and
   * any nonzero value makes hasPendingBindings return true.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.viewpager, 1);
    viewIdMap.put(R.id.toolbar, 2);
    viewIdMap.put(R.id.image_viewer_back_btn, 3);
    viewIdMap.put(R.id.image_viewer_share_btn, 4);
  }

  public ImageViewerBindingImpl(View root) {
    this(root, mapBindings(root));
  }

  private ImageViewerBindingImpl(View root, Object[] bindings) {
    super(root, (AppCompatImageButton) bindings[3], (AppCompatImageButton) bindings[4], (Toolbar) bindings[2], (ViewPager) bindings[1]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private static Object[] mapBindings(View root) {
      Object[] bindings = new Object[5];
      mapBindings(root, bindings, viewIdMap, true);
      return bindings;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0x0L;
    }
  }
}
