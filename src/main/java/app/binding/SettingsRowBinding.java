/*
 * Holds references to the views of a settings row layout, set by one of two constructors whose
 * parameter classes differ for most fields. rootView, the three ConstraintLayout containers and
 * the AppCompatTextView text fields receive the same class from both constructors. The remaining
 * fields are declared as View, TextView or Object, and must be checked before any class-specific
 * use.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.futured.donut.DonutProgressView;

import com.google.android.material.button.MaterialButton;
import com.marvel999.acr.ArcProgress;

import appbar.AppBarBinding;

public final class SettingsRowBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as Object because it receives an AppCompatImageView from the first constructor or an
   * AppBarBinding from the second.
   */
  @NonNull
  public final Object iconView;

  @NonNull
  public final View primaryView;

  /**
   * Receives an ArcProgress from the first constructor and a RadioButton from the second, while
   * primaryView gets an AppCompatImageView or a RadioButton.
   */
  @NonNull
  public final View secondaryView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout leftContainer;

  @NonNull
  public final ConstraintLayout centerContainer;

  @NonNull
  public final ConstraintLayout rightContainer;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * Receives a DonutProgressView or a RadioButton, while bottomDivider gets a DonutProgressView or
   * a RadioGroup. Neither field is a divider in the second case.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView extraText;

  @NonNull
  public final View accentView;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Declared as TextView because it receives an AppCompatTextView or a MaterialButton, which
   * extends TextView.
   */
  @NonNull
  public final TextView summaryText;

  /**
   * Holds a ConstraintLayout from the first constructor or a SwitchCompat from the second.
   */
  @NonNull
  public final View separatorView;

  /**
   * Receives an AppCompatTextView or a SwitchCompat, while footerDivider gets an AppCompatTextView
   * or a NestedScrollView.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final View footerDivider;

  /**
   * Fills the progress-style variant, with an ArcProgress and two DonutProgressView arguments.
   */
  public SettingsRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatImageView primaryView, @NonNull ArcProgress secondaryView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull ConstraintLayout leftContainer, @NonNull ConstraintLayout centerContainer,
      @NonNull ConstraintLayout rightContainer, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView labelText, @NonNull DonutProgressView topDivider,
      @NonNull DonutProgressView bottomDivider, @NonNull AppCompatTextView extraText,
      @NonNull ConstraintLayout accentView, @NonNull AppCompatTextView detailText,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView summaryText,
      @NonNull ConstraintLayout separatorView, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView footerDivider) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftContainer = leftContainer;
    this.centerContainer = centerContainer;
    this.rightContainer = rightContainer;
    this.valueText = valueText;
    this.labelText = labelText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.extraText = extraText;
    this.accentView = accentView;
    this.detailText = detailText;
    this.statusText = statusText;
    this.summaryText = summaryText;
    this.separatorView = separatorView;
    this.footerText = footerText;
    this.footerDivider = footerDivider;
  }

  /**
   * Fills the choice-style variant with radio buttons, switches and an AppBarBinding. Its argument
   * order differs from the first constructor, so match each parameter by name.
   */
  public SettingsRowBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout leftContainer, @NonNull AppBarBinding iconView,
      @NonNull RadioButton primaryView, @NonNull RadioButton secondaryView,
      @NonNull RadioGroup bottomDivider, @NonNull RadioButton topDivider,
      @NonNull AppCompatTextView titleText, @NonNull MaterialButton accentView,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView valueText,
      @NonNull ConstraintLayout centerContainer, @NonNull SwitchCompat separatorView,
      @NonNull AppCompatTextView labelText, @NonNull NestedScrollView footerDivider,
      @NonNull AppCompatTextView extraText, @NonNull AppCompatTextView detailText,
      @NonNull MaterialButton summaryText, @NonNull ConstraintLayout rightContainer,
      @NonNull AppCompatTextView statusText, @NonNull SwitchCompat footerText) {
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.iconView = iconView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.titleText = titleText;
    this.accentView = accentView;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.centerContainer = centerContainer;
    this.separatorView = separatorView;
    this.labelText = labelText;
    this.footerDivider = footerDivider;
    this.extraText = extraText;
    this.detailText = detailText;
    this.summaryText = summaryText;
    this.rightContainer = rightContainer;
    this.statusText = statusText;
    this.footerText = footerText;
  }
}
