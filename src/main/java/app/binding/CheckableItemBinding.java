/*
 * Binds a row view to its check icon and title text. bind looks up each child by id and stops at
 * the first one it cannot find, reporting that id by name; otherwise it casts the root to
 * LinearLayout and returns an object holding all three views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.rennotor.ringover.R;

import androidx.viewbinding.ViewBindings;

public final class CheckableItemBinding {
  public final AppCompatImageView checkIcon;

  public final AppCompatTextView titleText;

  public final LinearLayout root;

  public CheckableItemBinding(LinearLayout root, AppCompatImageView checkIcon, AppCompatTextView titleText) {
    this.root = root;
    this.checkIcon = checkIcon;
    this.titleText = titleText;
  }

  public static CheckableItemBinding bind(View rootView) {
    int id;
    // A break leaves this block with id still holding the id that failed, so the code after it can
    // name the missing view. The return inside the block means that code runs only on failure.
    missingId: {
      id = R.id.check;
      AppCompatImageView checkIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // The row layout must use the title id for lookup to succeed.
      id = com.rennotor.ringover.R.id.title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root view has to be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;
      return new CheckableItemBinding(root, checkIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
