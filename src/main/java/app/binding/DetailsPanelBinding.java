/*
 * Holds references to the widgets of a details panel as public final fields. Two constructors fill
 * these fields, and each takes a different set of widget classes for the same field names. Because
 * the two sets differ, most fields are declared with a shared supertype such as View, TextView,
 * ImageView or Object. Code that reads a field must test its runtime class before using anything
 * beyond that declared type. Neither constructor looks up views; callers find the views first and
 * pass them in.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.futured.donut.DonutProgressView;

import com.rennotor.ringover.ui.components.IvrsFlow;
import com.rennotor.ringover.ui.components.StarsFlow;
import com.rennotor.ringover.ui.components.TagsFlow;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import ir.mahozad.android.PieChart;

import com.rennotor.ringover.databinding.ProgressBarBinding;

public final class DetailsPanelBinding {
  /**
   * Receives a CheckBox from the first constructor or an AppCompatImageView from the second, so
   * without a type check only View methods apply. The other five checkbox fields follow the same
   * pattern.
   */
  @NonNull
  public final View checkboxOne;

  @NonNull
  public final View checkboxTwo;

  @NonNull
  public final View checkboxThree;

  @NonNull
  public final View checkboxFour;

  @NonNull
  public final View checkboxFive;

  @NonNull
  public final View checkboxSix;

  /**
   * Declared as ImageView because it receives either an AppCompatImageButton or an
   * AppCompatImageView, and both extend ImageView. thumbnailView works the same way.
   */
  @NonNull
  public final ImageView favoriteButton;

  /**
   * Receives a MaterialButton from both constructors, so it needs no type check. The same is true
   * of the ConstraintLayout container fields and the AppCompatTextView text fields.
   */
  @NonNull
  public final MaterialButton actionButton;

  /**
   * Holds a RadioButton from the first constructor and a ConstraintLayout from the second.
   * radioFive and radioSeven follow the same split.
   */
  @NonNull
  public final View radioOne;

  @NonNull
  public final ConstraintLayout headerContainer;

  /**
   * Declared as TextView because it receives either a RadioButton, which extends TextView, or an
   * AppCompatTextView. Text methods therefore work in both cases; radioSix is the same.
   */
  @NonNull
  public final TextView radioTwo;

  /**
   * Holds an IvrsFlow from the first constructor but an AppCompatTextView from the second. The
   * field name does not fit the second case.
   */
  @NonNull
  public final View tagsFlow;

  @NonNull
  public final ConstraintLayout bodyContainer;

  @NonNull
  public final TextView radioThree;

  @NonNull
  public final View radioFour;

  /**
   * Declared as Object because it receives either a ProgressBarBinding or an AppCompatTextView. It
   * may not be a View at all, so check it with instanceof before casting.
   */
  @NonNull
  public final Object groupBinding;

  /**
   * Holds a RadioGroup from the first constructor and a MaterialButton from the second. groupThree
   * has the same split.
   */
  @NonNull
  public final View groupOne;

  /**
   * Declared as LinearLayout because both RadioGroup and MaterialButtonToggleGroup extend it.
   * Checked-state handling still needs a cast to the actual class.
   */
  @NonNull
  public final LinearLayout groupTwo;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final View starsFlow;

  @NonNull
  public final ConstraintLayout detailContainer;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Holds an AppCompatImageButton from the first constructor or a DonutProgressView from the
   * second.
   */
  @NonNull
  public final View menuButton;

  @NonNull
  public final View tagsFlowTwo;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final View groupThree;

  @NonNull
  public final View radioFive;

  @NonNull
  public final TextView radioSix;

  @NonNull
  public final View radioSeven;

  /**
   * Holds a constraint-layout Flow helper from the first constructor and an AppCompatTextView from
   * the second.
   */
  @NonNull
  public final View ivrsFlow;

  @NonNull
  public final AppCompatTextView captionText;

  /**
   * Holds a LinearLayout from the first constructor or a PieChart from the second.
   */
  @NonNull
  public final View listContainer;

  @NonNull
  public final AppCompatTextView noteText;

  /**
   * Pairs the checkbox fields with CheckBoxes, the radio fields with RadioButtons and the group
   * fields with RadioGroups. The three flow fields receive custom flow components.
   */
  public DetailsPanelBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkboxOne,
      @NonNull CheckBox checkboxTwo, @NonNull CheckBox checkboxThree,
      @NonNull CheckBox checkboxFour, @NonNull CheckBox checkboxFive,
      @NonNull CheckBox checkboxSix, @NonNull AppCompatImageButton favoriteButton,
      @NonNull MaterialButton actionButton, @NonNull RadioButton radioOne,
      @NonNull ConstraintLayout headerContainer, @NonNull RadioButton radioTwo,
      @NonNull IvrsFlow tagsFlow, @NonNull ConstraintLayout bodyContainer,
      @NonNull RadioButton radioThree, @NonNull RadioButton radioFour,
      @NonNull ProgressBarBinding groupBinding, @NonNull RadioGroup groupOne,
      @NonNull RadioGroup groupTwo, @NonNull AppCompatImageButton thumbnailView,
      @NonNull StarsFlow starsFlow, @NonNull ConstraintLayout detailContainer,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageButton menuButton,
      @NonNull TagsFlow tagsFlowTwo, @NonNull ConstraintLayout footerContainer,
      @NonNull AppCompatTextView subtitleText, @NonNull ConstraintLayout infoContainer,
      @NonNull AppCompatTextView footerText, @NonNull RadioGroup groupThree,
      @NonNull RadioButton radioFive, @NonNull RadioButton radioSix,
      @NonNull RadioButton radioSeven, @NonNull Flow ivrsFlow,
      @NonNull AppCompatTextView captionText, @NonNull LinearLayout listContainer,
      @NonNull AppCompatTextView noteText) {
    this.checkboxOne = checkboxOne;
    this.checkboxTwo = checkboxTwo;
    this.checkboxThree = checkboxThree;
    this.checkboxFour = checkboxFour;
    this.checkboxFive = checkboxFive;
    this.checkboxSix = checkboxSix;
    this.favoriteButton = favoriteButton;
    this.actionButton = actionButton;
    this.radioOne = radioOne;
    this.headerContainer = headerContainer;
    this.radioTwo = radioTwo;
    this.tagsFlow = tagsFlow;
    this.bodyContainer = bodyContainer;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
    this.groupBinding = groupBinding;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.thumbnailView = thumbnailView;
    this.starsFlow = starsFlow;
    this.detailContainer = detailContainer;
    this.titleText = titleText;
    this.menuButton = menuButton;
    this.tagsFlowTwo = tagsFlowTwo;
    this.footerContainer = footerContainer;
    this.subtitleText = subtitleText;
    this.infoContainer = infoContainer;
    this.footerText = footerText;
    this.groupThree = groupThree;
    this.radioFive = radioFive;
    this.radioSix = radioSix;
    this.radioSeven = radioSeven;
    this.ivrsFlow = ivrsFlow;
    this.captionText = captionText;
    this.listContainer = listContainer;
    this.noteText = noteText;
  }

  /**
   * Takes its arguments in a different order from the first constructor. When moving a call
   * between the two, match each parameter by name, not by position. Here the checkbox fields get
   * image views, groupOne and groupThree get MaterialButtons, and groupTwo gets a
   * MaterialButtonToggleGroup.
   */
  public DetailsPanelBinding(@NonNull AppCompatImageView checkboxOne,
      @NonNull AppCompatImageView checkboxTwo, @NonNull AppCompatImageView checkboxThree,
      @NonNull AppCompatImageView checkboxFour, @NonNull AppCompatImageView checkboxFive,
      @NonNull AppCompatImageView checkboxSix, @NonNull AppCompatImageView favoriteButton,
      @NonNull AppCompatImageView thumbnailView, @NonNull ConstraintLayout headerContainer,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout bodyContainer,
      @NonNull AppCompatTextView subtitleText, @NonNull FrameLayout rootView,
      @NonNull DonutProgressView menuButton, @NonNull ConstraintLayout detailContainer,
      @NonNull AppCompatTextView footerText, @NonNull ConstraintLayout footerContainer,
      @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView noteText,
      @NonNull ConstraintLayout infoContainer, @NonNull PieChart listContainer,
      @NonNull ConstraintLayout radioOne, @NonNull AppCompatTextView radioTwo,
      @NonNull AppCompatTextView radioThree, @NonNull View radioFour,
      @NonNull ConstraintLayout radioFive, @NonNull AppCompatTextView radioSix,
      @NonNull ConstraintLayout radioSeven, @NonNull AppCompatTextView tagsFlow,
      @NonNull AppCompatTextView groupBinding, @NonNull MaterialButton actionButton,
      @NonNull MaterialButton groupOne, @NonNull MaterialButtonToggleGroup groupTwo,
      @NonNull MaterialButton groupThree, @NonNull ConstraintLayout starsFlow,
      @NonNull AppCompatTextView tagsFlowTwo, @NonNull AppCompatTextView ivrsFlow) {
    this.checkboxOne = checkboxOne;
    this.checkboxTwo = checkboxTwo;
    this.checkboxThree = checkboxThree;
    this.checkboxFour = checkboxFour;
    this.checkboxFive = checkboxFive;
    this.checkboxSix = checkboxSix;
    this.favoriteButton = favoriteButton;
    this.thumbnailView = thumbnailView;
    this.headerContainer = headerContainer;
    this.titleText = titleText;
    this.bodyContainer = bodyContainer;
    this.subtitleText = subtitleText;
    this.menuButton = menuButton;
    this.detailContainer = detailContainer;
    this.footerText = footerText;
    this.footerContainer = footerContainer;
    this.captionText = captionText;
    this.noteText = noteText;
    this.infoContainer = infoContainer;
    this.listContainer = listContainer;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
    this.radioFive = radioFive;
    this.radioSix = radioSix;
    this.radioSeven = radioSeven;
    this.tagsFlow = tagsFlow;
    this.groupBinding = groupBinding;
    this.actionButton = actionButton;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.starsFlow = starsFlow;
    this.tagsFlowTwo = tagsFlowTwo;
    this.ivrsFlow = ivrsFlow;
  }
}
