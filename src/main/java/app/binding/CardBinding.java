package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import appbar.AppBarBinding;
import com.rennotor.ringover.databinding.ProgressBarBinding;

/**
 * Holds the views of one card layout; the constructor keeps every argument as given.
 */
public final class CardBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * A nested binding object, not a view, referenced directly.
   */
  @NonNull
  public final ProgressBarBinding contentBinding;

  @NonNull
  public final ConstraintLayout containerLayout;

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

  /**
   * A nested AppBarBinding, also not a view.
   */
  @NonNull
  public final AppBarBinding itemBinding;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final SwitchCompat secondSwitch;

  /**
   * Argument order matches field order; all twelve are stored without checks.
   */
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
}
