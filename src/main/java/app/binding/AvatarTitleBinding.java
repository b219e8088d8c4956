/*
 * Looks up the avatar and title text views inside an inflated layout and bundles them with the
 * layout's root, so callers reach each child through a field instead of repeating the lookups.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennotor.ringover.R;

import androidx.viewbinding.ViewBindings;

public final class AvatarTitleBinding {
  public final AppCompatTextView avatar;

  public final AppCompatTextView title;

  public final ConstraintLayout root;

  public AvatarTitleBinding(ConstraintLayout root, AppCompatTextView avatar, AppCompatTextView title) {
    this.root = root;
    this.avatar = avatar;
    this.title = title;
  }

  public static AvatarTitleBinding bind(View rootView) {
    int id;
    // Each lookup first records its id, so when a view is missing, the break leaves the block
    // holding the id of the first absent child, and the code after the block puts that id in the
    // exception.
    missingId: {
      id = R.id.avatar;
      AppCompatTextView avatar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = com.rennotor.ringover.R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, com.rennotor.ringover.R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root view is expected to be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new AvatarTitleBinding(root, avatar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
