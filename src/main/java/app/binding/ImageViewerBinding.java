/*
 * Declares the data-binding base for the image viewer screen. It keeps the back and share buttons,
 * toolbar and view pager that a subclass passes in, and inflate creates an instance from the
 * activity_image_viewer layout through DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rennotor.ringover.R;

public abstract class ImageViewerBinding extends ViewDataBinding {
  public static final int NONE;

  public final AppCompatImageButton backButton;

  public final AppCompatImageButton shareButton;

  public final Toolbar toolbar;

  public final ViewPager viewPager;

  static {
    NONE = 0;
  }

  public ImageViewerBinding(View view,
      AppCompatImageButton backButton, AppCompatImageButton shareButton, Toolbar toolbar,
      ViewPager viewPager) {
    super(view);
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned binding's
   * root view itself.
   */
  public static ImageViewerBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_image_viewer, null, false);
  }
}
