/*
 * Holds thirteen child views or bindings from one of four settings-style layouts in fixed fields,
 * and each constructor stores its arguments under its own mapping. Nothing records which
 * constructor ran, so code reading a field must know which layout it came from before casting.
 * Fields typed Object or View take whatever the constructor passes, while titleView and
 * subtitleView always hold text views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import appbar.AppBarBinding;
import com.rennotor.ringover.databinding.ProgressBarBinding;

public final class SettingsBinding2 {

    /**
     * Receives a ProgressBarBinding in the first three constructors and a text view in the fourth.
     */
    public final Object dialogOwner;

    /**
     * Holds the root LinearLayout only in the first constructor. The others put a MaterialButton,
     * an inner LinearLayout or a text view here.
     */
    public final View containerLayout;

    /**
     * Holds a nested SettingsBlacklistBinding in the first constructor and the layout root, a
     * CoordinatorLayout or a ConstraintLayout, in the other three.
     */
    public final Object profileHeader;

    /**
     * Holds the second SettingsBlacklistBinding in the first constructor and a text view in the
     * rest.
     */
    public final Object callerHeader;

    public final View backButton;

    public final View toggleGroup;

    public final Object avatarCard;

    public final View saveButton;

    public final View switchRow;

    public final View cancelButton;

    public final View enableSwitch;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    /**
     * Takes the root LinearLayout, two nested blacklist bindings, the progress and app-bar
     * bindings, a toggle group, two text views, and the buttons and switch. Each is stored under
     * the field of the same name.
     */
    public SettingsBinding2(LinearLayout containerLayout, SettingsBlacklistBinding profileHeader, SettingsBlacklistBinding callerHeader, ProgressBarBinding dialogOwner, MaterialButtonToggleGroup toggleGroup, AppBarBinding avatarCard, AppCompatTextView titleView, AppCompatTextView subtitleView, LinearLayout backButton, ConstraintLayout switchRow, MaterialButton saveButton, MaterialButton cancelButton, SwitchCompat enableSwitch) {
        this.containerLayout = containerLayout;
        this.profileHeader = profileHeader;
        this.callerHeader = callerHeader;
        this.dialogOwner = dialogOwner;
        this.toggleGroup = toggleGroup;
        this.avatarCard = avatarCard;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.backButton = backButton;
        this.switchRow = switchRow;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.enableSwitch = enableSwitch;
    }

    /**
     * CoordinatorLayout-rooted form: the three cards go to saveButton, cancelButton and
     * enableSwitch, the image button goes to backButton, and the MaterialButton lands in
     * containerLayout.
     */
    public SettingsBinding2(CoordinatorLayout fab_wechat, AppCompatImageButton Viewline, AppBarBinding textInputEnvelope, FrameLayout recyclerView, CardView fab_skype, AppCompatTextView fab_call, CardView message_container, AppCompatTextView statusView, ProgressBarBinding fab_line, MaterialButton fab_google, CardView textInputEnvelope2, AppCompatTextView statusView2, AppCompatTextView fab_line2) {
        this.profileHeader = fab_wechat;
        this.backButton = Viewline;
        this.avatarCard = textInputEnvelope;
        this.switchRow = recyclerView;
        this.saveButton = fab_skype;
        this.titleView = fab_call;
        this.cancelButton = message_container;
        this.subtitleView = statusView;
        this.dialogOwner = fab_line;
        this.containerLayout = fab_google;
        this.enableSwitch = textInputEnvelope2;
        this.callerHeader = statusView2;
        this.toggleGroup = fab_line2;
    }

    /**
     * Second CoordinatorLayout form, with an edit text in enableSwitch, a LinearLayout in
     * containerLayout and the two image buttons in backButton and switchRow.
     */
    public SettingsBinding2(CoordinatorLayout fab_wechat, AppCompatTextView Viewline, AppCompatImageButton textInputEnvelope, AppBarBinding recyclerView, CardView fab_skype, AppCompatTextView fab_call, LinearLayout message_container, AppCompatEditText statusView, AppCompatImageButton fab_line, ProgressBarBinding fab_google, CardView textInputEnvelope2, AppCompatTextView statusView2, AppCompatTextView fab_line2) {
        this.profileHeader = fab_wechat;
        this.titleView = Viewline;
        this.backButton = textInputEnvelope;
        this.avatarCard = recyclerView;
        this.saveButton = fab_skype;
        this.subtitleView = fab_call;
        this.containerLayout = message_container;
        this.enableSwitch = statusView;
        this.switchRow = fab_line;
        this.dialogOwner = fab_google;
        this.cancelButton = textInputEnvelope2;
        this.callerHeader = statusView2;
        this.toggleGroup = fab_line2;
    }

    /**
     * ConstraintLayout form: a Barrier goes in backButton and a Group in switchRow. Text views
     * fill every other field apart from the root in profileHeader, including dialogOwner.
     */
    public SettingsBinding2(ConstraintLayout fab_wechat, Barrier Viewline, AppCompatTextView textInputEnvelope, Group recyclerView, AppCompatTextView fab_skype, AppCompatTextView fab_call, AppCompatTextView message_container, AppCompatTextView statusView, AppCompatTextView fab_line, AppCompatTextView fab_google, AppCompatTextView textInputEnvelope2, AppCompatTextView statusView2, AppCompatTextView fab_line2) {
        this.profileHeader = fab_wechat;
        this.backButton = Viewline;
        this.titleView = textInputEnvelope;
        this.switchRow = recyclerView;
        this.subtitleView = fab_skype;
        this.callerHeader = fab_call;
        this.toggleGroup = message_container;
        this.avatarCard = statusView;
        this.saveButton = fab_line;
        this.cancelButton = fab_google;
        this.containerLayout = textInputEnvelope2;
        this.enableSwitch = statusView2;
        this.dialogOwner = fab_line2;
    }

}
