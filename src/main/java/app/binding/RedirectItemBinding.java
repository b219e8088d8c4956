/*
 * Holds seventeen views or helper objects of an item layout in loosely typed fields, filled by one
 * of several constructors that each map a different set of widget types onto those same fields.
 * bind looks up sixteen required children of an item root by id and stops at the first one that is
 * missing by throwing. Otherwise it casts the root to CardView and passes it with the sixteen
 * children to the constructor that takes a CardView first. Because the fields are View or Object,
 * callers must cast a field back to the concrete type that the constructor they rely on stored
 * there.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.components.SaveableEditText;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.rennotor.ringover.databinding.ProgressBarBinding;
import appbar.AppBarBinding;
import androidx.viewbinding.ViewBindings;

public final class RedirectItemBinding {
  public final View container;

  public final AppCompatTextView customView;

  public final View subtitle;

  /**
   * Every constructor fills root with a LinearLayout, but bind puts the header child here, while
   * the item's own root view goes into container.
   */
  public final LinearLayout root;

  /**
   * holder, presenter, toggle, secondary and chooser are Object rather than View because some
   * constructors pass ProgressBarBinding, AppBarBinding or ToggleItemBinding instances into them,
   * while others pass plain views.
   */
  public final Object holder;

  public final Object presenter;

  public final View actionView;

  public final View label;

  public final View checkbox;

  public final Object toggle;

  public final Object secondary;

  public final Object chooser;

  public final View input;

  public final View inputLayout;

  public final View secondInput;

  public final View secondInputLayout;

  public final View button;

  /**
   * Maps a layout built from a Flow, included progress bar and app bar bindings, four checkboxes
   * and three text input pairs. For example, label and inputLayout receive TextInputLayouts,
   * checkbox through chooser receive the checkboxes, and subtitle receives a text view.
   */
  public RedirectItemBinding(LinearLayout rootView, Flow container,
      AppCompatTextView customView, AppCompatTextView subtitle,
      ProgressBarBinding holder, AppBarBinding presenter,
      TextInputEditText actionView, TextInputLayout label,
      AppCompatCheckBox checkbox, AppCompatCheckBox toggle,
      AppCompatCheckBox secondary, AppCompatCheckBox chooser,
      TextInputEditText input, TextInputLayout inputLayout,
      TextInputEditText secondInput, TextInputLayout secondInputLayout,
      MaterialButton button) {
    this.root = rootView;
    this.container = container;
    this.customView = customView;
    this.subtitle = subtitle;
    this.holder = holder;
    this.presenter = presenter;
    this.actionView = actionView;
    this.label = label;
    this.checkbox = checkbox;
    this.toggle = toggle;
    this.secondary = secondary;
    this.chooser = chooser;
    this.input = input;
    this.inputLayout = inputLayout;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.button = button;
  }

  /**
   * Resolves the children of an inflated item by id. A child that exists but has a different class
   * than expected makes its cast throw ClassCastException, not the missing-view
   * NullPointerException below.
   */
  public static RedirectItemBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first absent child. For
    // example, if avatar and avatar_container are found but change_model is not, the block exits
    // with id equal to R.id.change_model, and the lookups after it never run.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      FrameLayout avatarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.avatar_container);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.change_model;
      FrameLayout changeModel = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.change_model);
      if (changeModel == null) {
        break missingId;
      }

      id = R.id.custom_view;
      AppCompatTextView customView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.custom_view);
      if (customView == null) {
        break missingId;
      }

      id = R.id.disable_layout;
      // disable_layout and disable_parent_layout are kept as plain View with no cast, so any view
      // class is accepted under those two ids.
      View disableLayout = ViewBindings.findChildViewById(rootView, R.id.disable_layout);
      if (disableLayout == null) {
        break missingId;
      }

      id = R.id.disable_parent_layout;
      View disableParentLayout = ViewBindings.findChildViewById(rootView, R.id.disable_parent_layout);
      if (disableParentLayout == null) {
        break missingId;
      }

      id = R.id.enable;
      SwitchCompat enable = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.enable);
      if (enable == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.phone_number;
      // The phone number field is a SaveableEditText, and the CardView-first constructor stores it
      // in checkbox, not in an input field.
      SaveableEditText phoneNumber = (SaveableEditText) ViewBindings.findChildViewById(rootView, R.id.phone_number);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.placeholder;
      LinearLayout placeholder = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.placeholder);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.placeholder_text;
      TextView placeholderText = (TextView) ViewBindings.findChildViewById(rootView, R.id.placeholder_text);
      if (placeholderText == null) {
        break missingId;
      }

      id = R.id.spinner_redirect_type;
      Spinner spinnerRedirectType = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spinner_redirect_type);
      if (spinnerRedirectType == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.user;
      LinearLayout user = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.user);
      if (user == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_name);
      if (userName == null) {
        break missingId;
      }

      // Casting rootView to CardView selects the CardView-first constructor. The arguments must
      // follow that constructor's parameter order, because it pairs each found view with a field
      // only by position.
      return new RedirectItemBinding((CardView) rootView, avatar, avatarContainer, changeModel,
          customView, disableLayout, disableParentLayout, enable, header, layout, phoneNumber,
          placeholder, placeholderText, spinnerRedirectType, title, user, userName);
    }
    // getResourceName turns the recorded numeric id into its resource name, so the message shows
    // which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Maps a layout of one ConstraintLayout parent, several image views, one text view and further
   * ConstraintLayouts. Ten image views go into View and Object fields such as container, holder,
   * button and toggle, and the ConstraintLayouts go into presenter, chooser, input, subtitle and
   * secondInputLayout.
   */
  public RedirectItemBinding(LinearLayout root, ConstraintLayout presenter,
      AppCompatImageView inputLayout, AppCompatImageView secondInput,
      AppCompatImageView container, AppCompatImageView holder,
      AppCompatImageView actionView, AppCompatTextView customView,
      AppCompatImageView button, AppCompatImageView label,
      AppCompatImageView checkbox, AppCompatImageView toggle,
      AppCompatImageView secondary, ConstraintLayout chooser,
      ConstraintLayout input, ConstraintLayout subtitle,
      ConstraintLayout secondInputLayout) {
    this.root = root;
    this.presenter = presenter;
    this.inputLayout = inputLayout;
    this.secondInput = secondInput;
    this.container = container;
    this.holder = holder;
    this.actionView = actionView;
    this.customView = customView;
    this.button = button;
    this.label = label;
    this.checkbox = checkbox;
    this.toggle = toggle;
    this.secondary = secondary;
    this.chooser = chooser;
    this.input = input;
    this.subtitle = subtitle;
    this.secondInputLayout = secondInputLayout;
  }

  /**
   * bind always uses this constructor, and its field choices do not follow the parameter names.
   * The card goes into container, avatar into inputLayout, header into root, the enable switch
   * into button, the redirect-type spinner into chooser, the user row into secondInput and the
   * user name into subtitle.
   */
  public RedirectItemBinding(CardView cardView, AppCompatImageView avatar,
      FrameLayout avatarContainer, FrameLayout changeModel,
      AppCompatTextView customView, View disableLayout, View disableParentLayout,
      SwitchCompat enable, LinearLayout header, LinearLayout layout,
      SaveableEditText phoneNumber, LinearLayout placeholder,
      TextView placeholderText, Spinner spinnerRedirectType, TextView title,
      LinearLayout user, TextView userName) {
    this.container = cardView;
    this.inputLayout = avatar;
    this.secondInputLayout = avatarContainer;
    this.holder = changeModel;
    this.customView = customView;
    this.presenter = disableLayout;
    this.actionView = disableParentLayout;
    this.button = enable;
    this.root = header;
    this.label = layout;
    this.checkbox = phoneNumber;
    this.toggle = placeholder;
    this.secondary = placeholderText;
    this.chooser = spinnerRedirectType;
    this.input = title;
    this.secondInput = user;
    this.subtitle = userName;
  }

  /**
   * Maps a coordinator layout with an app bar, three MaterialButtons and a
   * MaterialButtonToggleGroup. Its three ToggleItemBinding rows are stored in toggle, secondary
   * and chooser, which is why those fields are typed Object.
   */
  public RedirectItemBinding(CoordinatorLayout container, AppBarLayout holder,
      ConstraintLayout presenter, ImageView actionView, MaterialButton button,
      ToggleItemBinding toggle, MaterialButton label, ToggleItemBinding secondary,
      MaterialButton checkbox, ToggleItemBinding chooser,
      MaterialButtonToggleGroup input, AppCompatImageView inputLayout,
      LinearLayout root, AppCompatTextView customView, AppCompatTextView subtitle,
      AppCompatImageView secondInput, FrameLayout secondInputLayout) {
    this.container = container;
    this.holder = holder;
    this.presenter = presenter;
    this.actionView = actionView;
    this.button = button;
    this.toggle = toggle;
    this.label = label;
    this.secondary = secondary;
    this.checkbox = checkbox;
    this.chooser = chooser;
    this.input = input;
    this.inputLayout = inputLayout;
    this.root = root;
    this.customView = customView;
    this.subtitle = subtitle;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
  }

  /**
   * Maps a layout of two NestedScrollViews, stored in container and holder, and four
   * NumberPickers, stored in actionView, toggle, chooser and inputLayout. The three
   * MaterialButtons go into button, label and checkbox.
   */
  public RedirectItemBinding(NestedScrollView container, NestedScrollView holder,
      MaterialButton button, MaterialButton label, MaterialButton checkbox,
      AppCompatTextView customView, NumberPicker actionView,
      ConstraintLayout presenter, NumberPicker toggle, LinearLayout root,
      AppCompatTextView subtitle, AppCompatTextView secondary,
      NumberPicker chooser, ConstraintLayout input, NumberPicker inputLayout,
      LinearLayout secondInput, AppCompatTextView secondInputLayout) {
    this.container = container;
    this.holder = holder;
    this.button = button;
    this.label = label;
    this.checkbox = checkbox;
    this.customView = customView;
    this.actionView = actionView;
    this.presenter = presenter;
    this.toggle = toggle;
    this.root = root;
    this.subtitle = subtitle;
    this.secondary = secondary;
    this.chooser = chooser;
    this.input = input;
    this.inputLayout = inputLayout;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
  }
}
