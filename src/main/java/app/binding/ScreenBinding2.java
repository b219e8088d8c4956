/*
 * Keeps the views of four differently shaped screens in one set of final fields, with one
 * constructor per screen. Most fields are typed as View, ViewGroup or Object so that each
 * constructor can store a different widget type under the same name. For example, searchBar is a
 * RadioButton, an AppCompatTextView, an AppCompatImageButton or a LinearLayout depending on the
 * constructor. Each constructor assigns all 21 fields once by name, so callers must know which
 * constructor built an instance before casting a field back to a concrete type.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.rennotor.ringover.ui.components.SaveableEditText;
import com.rennotor.ringover.ui.components.StarsFlow;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

// Holds the views of several layouts; each constructor fills the fields for one of them.
public final class ScreenBinding2 {
    /**
     * FrameLayout from the first two constructors, CoordinatorLayout from the last two.
     */
    public final ViewGroup rootView;
    /**
     * AppCompatImageButton in the first, third and fourth constructors but an AppCompatTextView in
     * the second.
     */
    public final View backButton;
    public final View appBar;
    /**
     * mainLayout, contentLayout, titleText and subtitleText keep concrete types because every
     * constructor passes that same type for them.
     */
    public final LinearLayout mainLayout;
    public final View actionButton;
    public final ConstraintLayout contentLayout;
    public final ViewGroup listLayout;
    public final View searchBar;
    /**
     * Object because the first three constructors store a ProgressBarBinding here and the fourth
     * stores an AppCompatTextView.
     */
    public final Object includedLayout;
    public final View optionsPanel;
    public final View footerLayout;
    public final View statusFlow;
    /**
     * ConstraintLayout from the first three constructors, LinearLayout from the fourth.
     */
    public final ViewGroup headerLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final View hintText;
    public final View checkOne;
    public final View checkTwo;
    public final View details;
    public final ViewGroup summaryLayout;
    /**
     * Object since it holds an AppCompatTextView, an appbar.AppBarBinding or a RecyclerView
     * depending on the constructor.
     */
    public final Object trailingView;

    /**
     * Parameters follow field order. This screen stores RadioButtons in actionButton, searchBar
     * and hintText, a RadioGroup in optionsPanel, CheckBoxes in checkOne and checkTwo, and a
     * StarsFlow in statusFlow.
     */
    public ScreenBinding2(FrameLayout rootView, AppCompatImageButton backButton, MaterialButton appBar, LinearLayout mainLayout, RadioButton actionButton, ConstraintLayout contentLayout, LinearLayout listLayout, RadioButton searchBar, com.rennotor.ringover.databinding.ProgressBarBinding includedLayout, RadioGroup optionsPanel, AppCompatImageButton footerLayout, StarsFlow statusFlow, ConstraintLayout headerLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, RadioButton hintText, CheckBox checkOne, CheckBox checkTwo, AppCompatTextView details, LinearLayout summaryLayout, AppCompatTextView trailingView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.appBar = appBar;
        this.mainLayout = mainLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.listLayout = listLayout;
        this.searchBar = searchBar;
        this.includedLayout = includedLayout;
        this.optionsPanel = optionsPanel;
        this.footerLayout = footerLayout;
        this.statusFlow = statusFlow;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.checkOne = checkOne;
        this.checkTwo = checkTwo;
        this.details = details;
        this.summaryLayout = summaryLayout;
        this.trailingView = trailingView;
    }

    /**
     * Parameter order here differs from field order, starting with mainLayout, so arguments must
     * follow this signature. listLayout and statusFlow hold SaveableEditText views, details holds
     * a NestedScrollView, and trailingView holds an appbar.AppBarBinding.
     */
    public ScreenBinding2(LinearLayout mainLayout, com.rennotor.ringover.databinding.ProgressBarBinding includedLayout, AppCompatImageView checkOne, FrameLayout rootView, ConstraintLayout contentLayout, AppCompatTextView titleText, AppCompatImageView checkTwo, AppCompatTextView subtitleText, ConstraintLayout headerLayout, AppCompatTextView appBar, AppCompatTextView backButton, AppCompatTextView footerLayout, ConstraintLayout actionButton, AppCompatTextView searchBar, SaveableEditText listLayout, ConstraintLayout summaryLayout, AppCompatTextView optionsPanel, SaveableEditText statusFlow, ConstraintLayout hintText, NestedScrollView details, appbar.AppBarBinding trailingView) {
        this.mainLayout = mainLayout;
        this.includedLayout = includedLayout;
        this.checkOne = checkOne;
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.checkTwo = checkTwo;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.appBar = appBar;
        this.backButton = backButton;
        this.footerLayout = footerLayout;
        this.actionButton = actionButton;
        this.searchBar = searchBar;
        this.listLayout = listLayout;
        this.summaryLayout = summaryLayout;
        this.optionsPanel = optionsPanel;
        this.statusFlow = statusFlow;
        this.hintText = hintText;
        this.details = details;
        this.trailingView = trailingView;
    }

    /**
     * Java tells this constructor apart from the fourth, which also starts with CoordinatorLayout
     * and AppBarLayout, by argument types; the two first differ at the third parameter
     * (AppCompatImageButton against AppCompatImageView). This one stores AppCompatEditText in
     * statusFlow and hintText and a RecyclerView in trailingView.
     */
    public ScreenBinding2(CoordinatorLayout rootView, AppBarLayout appBar, AppCompatImageButton backButton, ConstraintLayout contentLayout, LinearLayout mainLayout, AppCompatEditText statusFlow, AppCompatImageButton footerLayout, ConstraintLayout headerLayout, AppCompatImageView checkOne, ImageView details, AppCompatImageButton actionButton, AppCompatEditText hintText, AppCompatImageButton searchBar, LinearLayout listLayout, LinearLayout summaryLayout, com.rennotor.ringover.databinding.ProgressBarBinding includedLayout, AppCompatImageView checkTwo, LinearLayout optionsPanel, AppCompatTextView titleText, AppCompatTextView subtitleText, RecyclerView trailingView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.mainLayout = mainLayout;
        this.statusFlow = statusFlow;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.checkOne = checkOne;
        this.details = details;
        this.actionButton = actionButton;
        this.hintText = hintText;
        this.searchBar = searchBar;
        this.listLayout = listLayout;
        this.summaryLayout = summaryLayout;
        this.includedLayout = includedLayout;
        this.checkTwo = checkTwo;
        this.optionsPanel = optionsPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.trailingView = trailingView;
    }

    /**
     * Unlike the other three, this one puts an AppCompatTextView rather than a ProgressBarBinding
     * in includedLayout and a NestedScrollView in actionButton. It also stores LinearLayouts in
     * listLayout, summaryLayout, optionsPanel, footerLayout, searchBar, headerLayout and
     * statusFlow.
     */
    public ScreenBinding2(CoordinatorLayout rootView, AppBarLayout appBar, AppCompatImageView checkOne, LinearLayout mainLayout, LinearLayout listLayout, LinearLayout summaryLayout, LinearLayout optionsPanel, LinearLayout footerLayout, NestedScrollView actionButton, AppCompatTextView titleText, ConstraintLayout contentLayout, LinearLayout searchBar, AppCompatImageButton backButton, LinearLayout headerLayout, LinearLayout statusFlow, AppCompatImageView checkTwo, AppCompatTextView subtitleText, AppCompatTextView hintText, AppCompatTextView details, AppCompatTextView includedLayout, AppCompatTextView trailingView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.checkOne = checkOne;
        this.mainLayout = mainLayout;
        this.listLayout = listLayout;
        this.summaryLayout = summaryLayout;
        this.optionsPanel = optionsPanel;
        this.footerLayout = footerLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.searchBar = searchBar;
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.statusFlow = statusFlow;
        this.checkTwo = checkTwo;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.details = details;
        this.includedLayout = includedLayout;
        this.trailingView = trailingView;
    }
}
