/*
 * Holds references to the views of a settings form and offers two constructors that fill the same
 * twenty-two final fields from differently typed widgets. Fields are declared with common
 * supertypes such as View, TextView, Button and ViewGroup so that either constructor's arguments
 * fit. There is no bind or inflate method here, so an instance comes only from one of the
 * constructors.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SettingsFormBinding {
  public final MaterialButton submitButton;

  public final TextView descriptionText;

  public final AppCompatImageButton closeButton;

  /**
   * Declared as View because one constructor passes an AppCompatTextView and the other a
   * TextInputLayout; code needing more than View methods must cast to the type the chosen
   * constructor received.
   */
  public final View footer;

  /**
   * Example: a CheckBox in the first constructor, a TextInputEditText in the second; both are
   * TextViews, so reads through this field get the TextView API for either.
   */
  public final TextView headerText;

  public final Button confirmButton;

  public final View optionA;

  public final TextView labelA;

  public final TextView labelB;

  public final View optionB;

  public final TextView labelC;

  public final TextView labelD;

  public final View optionD;

  public final RecyclerView listA;

  public final View optionE;

  public final com.rennotor.ringover.databinding.ProgressBarBinding includedBinding;

  public final View containerB;

  /**
   * Receives a LinearLayout or a CardView; ViewGroup is the closest type the two share.
   */
  public final ViewGroup groupB;

  public final View containerA;

  public final ViewGroup groupA;

  public final View optionC;

  public final RecyclerView listB;

  /**
   * Parameter order differs from the field declaration order and from the other constructor, so
   * match arguments by name, not position.
   */
  public SettingsFormBinding(FrameLayout rootView, CheckBox headerText, CheckBox confirmButton,
      RadioButton optionA, RadioButton labelA, RadioButton labelB,
      AppCompatImageButton closeButton, MaterialButton submitButton, RadioButton optionB,
      ConstraintLayout containerA, LinearLayout containerB, RadioGroup groupA,
      RadioButton labelC, com.rennotor.ringover.databinding.ProgressBarBinding includedBinding, RadioGroup optionC,
      RadioButton labelD, AppCompatImageButton optionD, AppCompatImageButton optionE,
      AppCompatTextView descriptionText, LinearLayout groupB, RecyclerView listA,
      RecyclerView listB, AppCompatTextView footer) {
    this.headerText = headerText;
    this.confirmButton = confirmButton;
    this.optionA = optionA;
    this.labelA = labelA;
    this.labelB = labelB;
    this.closeButton = closeButton;
    this.submitButton = submitButton;
    this.optionB = optionB;
    this.containerA = containerA;
    this.containerB = containerB;
    this.groupA = groupA;
    this.labelC = labelC;
    this.includedBinding = includedBinding;
    this.optionC = optionC;
    this.labelD = labelD;
    this.optionD = optionD;
    this.optionE = optionE;
    this.descriptionText = descriptionText;
    this.groupB = groupB;
    this.listA = listA;
    this.listB = listB;
    this.footer = footer;
  }

  /**
   * Takes input-layout, edit-text, switch, spinner and card widgets. Both constructors take
   * twenty-three parameters, so the compiler chooses between them by argument types alone.
   */
  public SettingsFormBinding(FrameLayout rootView,
      MaterialButton submitButton, AppCompatEditText descriptionText,
      AppCompatImageButton closeButton, TextInputLayout footer,
      TextInputEditText headerText, MaterialButton confirmButton,
      TextInputLayout optionA, TextInputEditText labelA,
      AppCompatEditText labelB, TextInputLayout optionB,
      TextInputEditText labelC, AppCompatEditText labelD,
      MaterialButton optionD, RecyclerView listA,
      FrameLayout optionE, com.rennotor.ringover.databinding.ProgressBarBinding includedBinding,
      MaterialButton containerB, CardView groupB, SwitchCompat containerA,
      Spinner groupA, AppCompatEditText optionC, RecyclerView listB) {
    this.submitButton = submitButton;
    this.descriptionText = descriptionText;
    this.closeButton = closeButton;
    this.footer = footer;
    this.headerText = headerText;
    this.confirmButton = confirmButton;
    this.optionA = optionA;
    this.labelA = labelA;
    this.labelB = labelB;
    this.optionB = optionB;
    this.labelC = labelC;
    this.labelD = labelD;
    this.optionD = optionD;
    this.listA = listA;
    this.optionE = optionE;
    this.includedBinding = includedBinding;
    this.containerB = containerB;
    this.groupB = groupB;
    this.containerA = containerA;
    this.groupA = groupA;
    this.optionC = optionC;
    this.listB = listB;
  }
}
