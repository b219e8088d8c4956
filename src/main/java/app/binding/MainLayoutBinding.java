/*
 * Keeps references to the views of a main screen layout as public final fields. One of two
 * constructors sets them, and the two accept different widget classes in a different argument
 * order. Each field is declared with a type broad enough for both sets, so its usable API depends
 * on which constructor built the instance. rootView is a LinearLayout and navigationState a
 * ProgressBarBinding in both, so those two can be used without checks.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import appbar.AppBarBinding;
import com.rennotor.ringover.databinding.ProgressBarBinding;

public final class MainLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBarBinding navigationState;

  /**
   * Declared as Object because it receives an AppBarBinding from the first constructor or a
   * CoordinatorLayout from the second. Check it with instanceof before casting.
   */
  @NonNull
  public final Object contentBinding;

  /**
   * Receives a ConstraintLayout or an AppBarLayout, so only ViewGroup methods such as child access
   * are available without a cast.
   */
  @NonNull
  public final ViewGroup appBarContainer;

  /**
   * Holds a SwitchCompat from the first constructor and an AppCompatImageButton from the second.
   */
  @NonNull
  public final View toolbarView;

  @NonNull
  public final View firstToggleContainer;

  @NonNull
  public final View firstToggle;

  @NonNull
  public final View secondContainer;

  @NonNull
  public final View thirdContainer;

  @NonNull
  public final View thirdToggle;

  @NonNull
  public final View fourthContainer;

  @NonNull
  public final View fourthToggle;

  @NonNull
  public final View fifthLabel;

  @NonNull
  public final View fifthContainer;

  /**
   * Declared as CompoundButton because it gets either a SwitchCompat or a RadioButton. isChecked
   * and setChecked therefore work without a cast.
   */
  @NonNull
  public final CompoundButton fifthToggle;

  @NonNull
  public final View sixthContainer;

  /**
   * Receives a SwitchCompat or a MaterialButton, and both extend Button.
   */
  @NonNull
  public final Button sixthToggle;

  @NonNull
  public final View sixthLabel;

  @NonNull
  public final View seventhContainer;

  /**
   * Holds a SwitchCompat from the first constructor and a TabLayout from the second.
   */
  @NonNull
  public final View seventhToggle;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final View eighthContainer;

  /**
   * Receives a SwitchCompat or a plain TextView, so without a type check only text methods apply.
   */
  @NonNull
  public final TextView eighthToggle;

  /**
   * Holds a ConstraintLayout from the first constructor or a RadioGroup from the second.
   */
  @NonNull
  public final ViewGroup bottomContainer;

  @NonNull
  public final View bottomToggle;

  /**
   * Holds an AppCompatTextView from the first constructor or a ViewPager2 from the second.
   */
  @NonNull
  public final View pagerView;

  /**
   * Pairs each ConstraintLayout container with a SwitchCompat and AppCompatTextView labels. The
   * app bar arrives as an AppBarBinding.
   */
  public MainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBarBinding navigationState, @NonNull AppBarBinding contentBinding,
      @NonNull ConstraintLayout appBarContainer, @NonNull SwitchCompat toolbarView,
      @NonNull ConstraintLayout firstToggleContainer, @NonNull SwitchCompat firstToggle,
      @NonNull AppCompatTextView secondContainer, @NonNull ConstraintLayout thirdContainer,
      @NonNull AppCompatTextView thirdToggle, @NonNull ConstraintLayout fourthContainer,
      @NonNull SwitchCompat fourthToggle, @NonNull AppCompatTextView fifthLabel,
      @NonNull ConstraintLayout fifthContainer, @NonNull SwitchCompat fifthToggle,
      @NonNull ConstraintLayout sixthContainer, @NonNull SwitchCompat sixthToggle,
      @NonNull AppCompatTextView sixthLabel, @NonNull ConstraintLayout seventhContainer,
      @NonNull SwitchCompat seventhToggle, @NonNull AppCompatTextView seventhLabel,
      @NonNull ConstraintLayout eighthContainer, @NonNull SwitchCompat eighthToggle,
      @NonNull ConstraintLayout bottomContainer, @NonNull SwitchCompat bottomToggle,
      @NonNull AppCompatTextView pagerView) {
    this.rootView = rootView;
    this.navigationState = navigationState;
    this.contentBinding = contentBinding;
    this.appBarContainer = appBarContainer;
    this.toolbarView = toolbarView;
    this.firstToggleContainer = firstToggleContainer;
    this.firstToggle = firstToggle;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.thirdToggle = thirdToggle;
    this.fourthContainer = fourthContainer;
    this.fourthToggle = fourthToggle;
    this.fifthLabel = fifthLabel;
    this.fifthContainer = fifthContainer;
    this.fifthToggle = fifthToggle;
    this.sixthContainer = sixthContainer;
    this.sixthToggle = sixthToggle;
    this.sixthLabel = sixthLabel;
    this.seventhContainer = seventhContainer;
    this.seventhToggle = seventhToggle;
    this.seventhLabel = seventhLabel;
    this.eighthContainer = eighthContainer;
    this.eighthToggle = eighthToggle;
    this.bottomContainer = bottomContainer;
    this.bottomToggle = bottomToggle;
    this.pagerView = pagerView;
  }

  /**
   * Orders its arguments differently from the first constructor. For example, rootView is the
   * fifth argument here but the first there, so a call must be matched by parameter name.
   * fourthContainer is the only parameter typed as plain View.
   */
  public MainLayoutBinding(@NonNull CoordinatorLayout contentBinding,
      @NonNull AppBarLayout appBarContainer, @NonNull AppCompatImageButton toolbarView,
      @NonNull View fourthContainer, @NonNull LinearLayout rootView,
      @NonNull FrameLayout fifthLabel, @NonNull AppCompatImageButton firstToggleContainer,
      @NonNull AppCompatImageButton firstToggle, @NonNull AppCompatImageButton secondContainer,
      @NonNull RadioButton fifthContainer, @NonNull RadioButton fifthToggle,
      @NonNull RadioButton sixthContainer, @NonNull MaterialButton sixthToggle,
      @NonNull AppCompatImageButton thirdContainer, @NonNull AppCompatImageView sixthLabel,
      @NonNull TabLayout seventhToggle, @NonNull LinearLayout fourthToggle,
      @NonNull TextView seventhLabel, @NonNull TextView eighthContainer,
      @NonNull AppCompatImageView seventhContainer, @NonNull RadioGroup bottomContainer,
      @NonNull RadioGroup bottomToggle, @NonNull ProgressBarBinding navigationState,
      @NonNull AppCompatImageButton thirdToggle, @NonNull TextView eighthToggle,
      @NonNull ViewPager2 pagerView) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.appBarContainer = appBarContainer;
    this.toolbarView = toolbarView;
    this.fourthContainer = fourthContainer;
    this.fifthLabel = fifthLabel;
    this.firstToggleContainer = firstToggleContainer;
    this.firstToggle = firstToggle;
    this.secondContainer = secondContainer;
    this.fifthContainer = fifthContainer;
    this.fifthToggle = fifthToggle;
    this.sixthContainer = sixthContainer;
    this.sixthToggle = sixthToggle;
    this.thirdContainer = thirdContainer;
    this.sixthLabel = sixthLabel;
    this.seventhToggle = seventhToggle;
    this.fourthToggle = fourthToggle;
    this.seventhLabel = seventhLabel;
    this.eighthContainer = eighthContainer;
    this.seventhContainer = seventhContainer;
    this.bottomContainer = bottomContainer;
    this.bottomToggle = bottomToggle;
    this.navigationState = navigationState;
    this.thirdToggle = thirdToggle;
    this.eighthToggle = eighthToggle;
    this.pagerView = pagerView;
  }
}
