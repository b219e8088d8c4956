/*
 * Keeps references to the views of a screen layout. One of four constructors fills the same field
 * names, each with entirely different widget classes, and the last one passes mostly binding
 * objects. Most fields are declared as Object and the rest as View or ViewGroup, so a field's
 * runtime class shows which constructor created the instance. Code must check and cast a field
 * before calling anything beyond its declared type. Nothing here inflates or looks up views;
 * callers pass in views they already hold.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import appbar.AppBarBinding;
import com.rennotor.ringover.databinding.ProgressBarBinding;

public final class ScreenBinding {
  /**
   * Receives a LinearLayout from the first, third and fourth constructors and a FrameLayout from
   * the second.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final Object titleText;

  /**
   * Holds a ConstraintLayout, a CoordinatorLayout (second and third constructors) or a
   * NestedScrollView (fourth). Only ViewGroup methods apply without a cast.
   */
  @NonNull
  public final ViewGroup appBarContainer;

  @NonNull
  public final Object subtitleText;

  /**
   * Receives an AppCompatTextView from the first three constructors and a RecyclerView from the
   * fourth.
   */
  @NonNull
  public final View subtitleIcon;

  @NonNull
  public final Object contentContainer;

  @NonNull
  public final Object headerIcon;

  @NonNull
  public final Object leftButton;

  @NonNull
  public final Object detailIcon;

  /**
   * Receives an AppCompatTextView, any object at all (the second constructor types this parameter
   * as Object), an AppCompatImageButton or an AppBarBinding.
   */
  @NonNull
  public final Object rightButton;

  /**
   * Holds a ConstraintLayout from the first and fourth constructors, a MaterialButton from the
   * second and an AppCompatImageButton from the third.
   */
  @NonNull
  public final View bottomContainer;

  @NonNull
  public final Object footerIcon;

  @NonNull
  public final Object footerText;

  /**
   * Receives a plain View, a FloatingActionButton, or a LinearLayout from the third and fourth
   * constructors.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final Object sideView;

  /**
   * Holds a View from the first constructor, a ProgressBarBinding from the second and third, and a
   * MaterialButton from the fourth. It is not always a view.
   */
  @NonNull
  public final Object sideContainer;

  @NonNull
  public final Object statusText;

  @NonNull
  public final Object statusContainer;

  @NonNull
  public final Object statusIcon;

  @NonNull
  public final Object captionText;

  /**
   * This is the only constructor whose arguments are all views. It pairs AppCompatTextView and
   * AppCompatImageView arguments with the text and icon fields.
   */
  public ScreenBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout appBarContainer, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView subtitleIcon, @NonNull ConstraintLayout contentContainer,
      @NonNull AppCompatImageView headerIcon, @NonNull AppCompatTextView leftButton,
      @NonNull AppCompatImageView detailIcon, @NonNull AppCompatTextView rightButton,
      @NonNull ConstraintLayout bottomContainer, @NonNull AppCompatImageView footerIcon,
      @NonNull AppCompatTextView footerText, @NonNull View dividerView, @NonNull View sideView,
      @NonNull View sideContainer, @NonNull AppCompatTextView statusText,
      @NonNull ConstraintLayout statusContainer, @NonNull AppCompatImageView statusIcon,
      @NonNull AppCompatTextView captionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.appBarContainer = appBarContainer;
    this.subtitleText = subtitleText;
    this.subtitleIcon = subtitleIcon;
    this.contentContainer = contentContainer;
    this.headerIcon = headerIcon;
    this.leftButton = leftButton;
    this.detailIcon = detailIcon;
    this.rightButton = rightButton;
    this.bottomContainer = bottomContainer;
    this.footerIcon = footerIcon;
    this.footerText = footerText;
    this.dividerView = dividerView;
    this.sideView = sideView;
    this.sideContainer = sideContainer;
    this.statusText = statusText;
    this.statusContainer = statusContainer;
    this.statusIcon = statusIcon;
    this.captionText = captionText;
  }

  /**
   * Builds the variant with a bottom app bar, a floating action button and a card. rightButton is
   * typed Object here, so it can hold a value of any class.
   */
  public ScreenBinding(@NonNull CoordinatorLayout appBarContainer,
      @NonNull AppCompatImageView headerIcon, @NonNull AppCompatTextView titleText,
      @NonNull MaterialButton contentContainer, @NonNull CardView leftButton,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatImageView detailIcon,
      @NonNull Object rightButton,
      @NonNull MaterialButton bottomContainer, @NonNull FrameLayout footerText,
      @NonNull FrameLayout rootView, @NonNull FloatingActionButton dividerView,
      @NonNull AppCompatImageView footerIcon, @NonNull BottomAppBar sideView,
      @NonNull CoordinatorLayout statusText, @NonNull ProgressBarBinding sideContainer,
      @NonNull FrameLayout statusContainer, @NonNull FrameLayout captionText,
      @NonNull AppCompatImageView statusIcon, @NonNull AppCompatTextView subtitleIcon) {
    this.appBarContainer = appBarContainer;
    this.headerIcon = headerIcon;
    this.titleText = titleText;
    this.contentContainer = contentContainer;
    this.leftButton = leftButton;
    this.subtitleText = subtitleText;
    this.detailIcon = detailIcon;
    this.rightButton = rightButton;
    this.bottomContainer = bottomContainer;
    this.footerText = footerText;
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.footerIcon = footerIcon;
    this.sideView = sideView;
    this.statusText = statusText;
    this.sideContainer = sideContainer;
    this.statusContainer = statusContainer;
    this.captionText = captionText;
    this.statusIcon = statusIcon;
    this.subtitleIcon = subtitleIcon;
  }

  /**
   * Builds the variant with an app bar, tabs and a ViewPager2. sideContainer receives a
   * ProgressBarBinding and captionText a constraint-layout Flow helper.
   */
  public ScreenBinding(@NonNull CoordinatorLayout appBarContainer,
      @NonNull AppBarLayout contentContainer, @NonNull AppCompatImageButton leftButton,
      @NonNull AppCompatImageButton rightButton, @NonNull AppCompatImageView headerIcon,
      @NonNull LinearLayout rootView, @NonNull AppCompatImageButton bottomContainer,
      @NonNull AppCompatImageView detailIcon, @NonNull ProgressBarBinding sideContainer,
      @NonNull AppCompatImageButton footerText, @NonNull AppCompatImageView footerIcon,
      @NonNull AppCompatImageView statusIcon, @NonNull LinearLayout dividerView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull TabLayout statusText, @NonNull AppCompatTextView subtitleIcon,
      @NonNull LinearLayout sideView, @NonNull ViewPager2 statusContainer,
      @NonNull Flow captionText) {
    this.appBarContainer = appBarContainer;
    this.contentContainer = contentContainer;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.headerIcon = headerIcon;
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.detailIcon = detailIcon;
    this.sideContainer = sideContainer;
    this.footerText = footerText;
    this.footerIcon = footerIcon;
    this.statusIcon = statusIcon;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.subtitleIcon = subtitleIcon;
    this.sideView = sideView;
    this.statusContainer = statusContainer;
    this.captionText = captionText;
  }

  /**
   * Fourteen of its twenty parameters are AppBarBinding objects. Only appBarContainer,
   * bottomContainer, rootView, dividerView, sideContainer and subtitleIcon receive actual widgets.
   */
  public ScreenBinding(@NonNull NestedScrollView appBarContainer,
      @NonNull AppBarBinding contentContainer,
      @NonNull AppBarBinding leftButton, @NonNull AppBarBinding rightButton,
      @NonNull ConstraintLayout bottomContainer, @NonNull LinearLayout rootView,
      @NonNull LinearLayout dividerView, @NonNull AppBarBinding footerText,
      @NonNull AppBarBinding headerIcon, @NonNull AppBarBinding detailIcon,
      @NonNull AppBarBinding footerIcon, @NonNull AppBarBinding statusIcon,
      @NonNull AppBarBinding sideView, @NonNull MaterialButton sideContainer,
      @NonNull AppBarBinding titleText, @NonNull AppBarBinding subtitleText,
      @NonNull RecyclerView subtitleIcon, @NonNull AppBarBinding statusText,
      @NonNull AppBarBinding statusContainer, @NonNull AppBarBinding captionText) {
    this.appBarContainer = appBarContainer;
    this.contentContainer = contentContainer;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.bottomContainer = bottomContainer;
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.footerText = footerText;
    this.headerIcon = headerIcon;
    this.detailIcon = detailIcon;
    this.footerIcon = footerIcon;
    this.statusIcon = statusIcon;
    this.sideView = sideView;
    this.sideContainer = sideContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.subtitleIcon = subtitleIcon;
    this.statusText = statusText;
    this.statusContainer = statusContainer;
    this.captionText = captionText;
  }
}
