/*
 * Creates data-binding objects for two layouts. The static table turns a layout resource id into a
 * local index, 1 or 2, and b checks the view's tag before building ImageViewerBindingImpl or
 * ImageItemBindingImpl. Layouts not in the table make b return null. collectDependencies lists the
 * base adapters mapper as its one dependency.
 */
package com.rennotor.ringover;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageViewerBindingImpl;
import app.binding.ImageItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rennotor.ringover.R.layout.activity_image_viewer, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.rennotor.ringover.R.layout.item_image_viewer, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for an id it does not hold, so only the two ids put in the
    // static block get past this test.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal this string exactly; a null tag has already thrown above, and any
          // other tag throws with its text in the message.
          if ("layout/activity_image_viewer_0".equals(tag)) {
            return new ImageViewerBindingImpl(view);
          }
          throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_image_viewer is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/item_image_viewer_0".equals(tag)) {
            return new ImageItemBindingImpl(view);
          }
          throw new IllegalArgumentException(AppUtils.concatObject("The tag for item_image_viewer is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }
}
