/*
 * Holds direct references to the views of one inflated settings layout, so callers can reach each
 * widget without looking it up again. The static inflate method builds the view tree, finds each
 * view by id and passes the views to the constructor by position. The constructor only stores
 * them, and getRoot hands back the top LinearLayout for display. Two of the fields are binding
 * objects built from included sub-layouts rather than plain views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import com.rennotor.ringover.R;

import appbar.AppBarBinding;
import com.rennotor.ringover.databinding.ProgressBarBinding;

public final class CardBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ProgressBarBinding contentBinding;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Bound from the ring_duration view, not from a view named after this field. The argument order
   * in inflate is the only place that records which view each field holds.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final AppBarBinding itemBinding;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final SwitchCompat secondSwitch;

  public CardBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ProgressBarBinding contentBinding,
      @NonNull ConstraintLayout containerLayout, @NonNull MaterialButton actionButton,
      @NonNull AppCompatTextView labelText, @NonNull LinearLayout listContainer,
      @NonNull AppCompatImageView iconView, @NonNull ConstraintLayout footerContainer,
      @NonNull AppBarBinding itemBinding, @NonNull SwitchCompat firstSwitch,
      @NonNull SwitchCompat secondSwitch) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentBinding = contentBinding;
    this.containerLayout = containerLayout;
    this.actionButton = actionButton;
    this.labelText = labelText;
    this.listContainer = listContainer;
    this.iconView = iconView;
    this.footerContainer = footerContainer;
    this.itemBinding = itemBinding;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates the incoming calls settings screen (fragment_settings_incoming_calls). */
  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still lets parent supply layout parameters for the
    // root. The attach itself waits for the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_settings_incoming_calls, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // findViewById infers its generic return type from the matching constructor parameter. A view
    // of the wrong class therefore fails here at run time with ClassCastException, not at compile
    // time. The cast of root requires the layout's top element to be a LinearLayout, and every id
    // looked up here must exist in that layout.
    return new CardBinding((LinearLayout) root, root.findViewById(R.id.ringtone_container),
        ProgressBarBinding.bind(root.findViewById(R.id.progress_bar)),
        root.findViewById(R.id.dualcall_layout), root.findViewById(R.id.ring_duration),
        root.findViewById(R.id.ringtone), root.findViewById(R.id.redirect_layout),
        root.findViewById(R.id.ringtone_icon), root.findViewById(R.id.send_to_voicemail_layout),
        AppBarBinding.bind(root.findViewById(R.id.settings_incoming_calls_appbar_container)),
        root.findViewById(R.id.switch_hold), root.findViewById(R.id.switch_send_to_voicemail));
  }
}
