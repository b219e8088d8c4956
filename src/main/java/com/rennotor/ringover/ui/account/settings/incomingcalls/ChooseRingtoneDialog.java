/*
 * Lets the user pick an incoming-call ringtone from eight radio buttons and plays the chosen one
 * on a loop as a preview. onCreateView builds binding from the layout. onViewCreated marks the
 * button for initialRingtone and wires the buttons. onRingtoneClicked keeps only the clicked
 * button checked, records selectedRingtone and replaces the preview player. The cancel and
 * validate buttons go to DialogClickListener, which reads selectedRingtone, initialRingtone and
 * listener from this dialog. mediaPlayer is shared by the click handler and the lifecycle
 * callbacks: it holds at most one player, onPause and onDestroy stop and release it, and onPause
 * also dismisses the dialog.
 */
package com.rennotor.ringover.ui.account.settings.incomingcalls;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import compat.ContextColorResolver;

import com.rennotor.appcore.sipmanager.SipManager;
import com.rennotor.ringover.R;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;
import common.CoroutineUtils;

import compat.ColorResources;

import app.binding.KeypadBinding;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;

import app.logging.Loggers;
import app.logging.MulticastLogger;

import ringtones.Ringtone;

import kotlin.Unit;

import androidx.viewbinding.ViewBindings;

public final class ChooseRingtoneDialog extends DialogFragment implements CoroutineScope {
    /**
     * Null until onCreateView assigns it. Every read is guarded by a null check that throws
     * UninitializedPropertyAccessException, so onViewCreated, onRingtoneClicked and anything else
     * touching the buttons must run after onCreateView.
     */
    public KeypadBinding binding;
    /**
     * Assigned from outside this class. DialogClickListener reads it on validate and skips saving
     * the ringtone when it is null.
     */
    public IncomingCallsFragmentHolder listener;
    /**
     * Set to initialRingtone in onViewCreated and replaced on each click that leaves a button
     * checked. DialogClickListener compares it with initialRingtone to decide whether anything
     * changed.
     */
    public Ringtone selectedRingtone;
    /**
     * The looping preview, or null when nothing is playing. Every replacement or teardown stops
     * and releases the old player before nulling the field, so at most one player is alive at a
     * time.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Fixed at construction. It decides which button starts checked and is the baseline for the
     * change check on validate.
     */
    public final Ringtone initialRingtone;
    /**
     * Created in the constructor by CoroutineUtils.createScope. It is the only source of the
     * context returned by getCoroutineContext.
     */
    public final ContextScope scope;

    public ChooseRingtoneDialog(Ringtone ringtone) {
        this.initialRingtone = ringtone;
        this.scope = CoroutineUtils.createScope();
    }

    /**
     * Static, so the dialog is passed in explicitly rather than used as this. Clicks on views that
     * are not RadioButtons, or that leave the button unchecked, fall through both ifs and change
     * nothing, so selection and playback only react to a button becoming checked.
     */
    public static final void onRingtoneClicked(ChooseRingtoneDialog chooseRingtoneDialog, View view, Ringtone ringtone) {
        chooseRingtoneDialog.getClass();
        MulticastLogger multicastLogger = Loggers.multiLogger;
        multicastLogger.debug("clickOnRingtone => value: " + ringtone);
        if (view instanceof RadioButton) {
            RadioButton radioButton = (RadioButton) view;
            if (radioButton.isChecked()) {
                KeypadBinding keypadBinding = chooseRingtoneDialog.binding;
                // Stays null unless a player is created below. It is the only success signal
                // checked at the end.
                Unit result = null;
                if (keypadBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each of the eight blocks below unchecks and untints one button unless it is the
                // clicked view, so the clicked button is never cleared. For example, clicking
                // sevenKey clears nineKey, oneKey, sixKey, starKey, threeKey, twoKey and zeroKey.
                if (!Intrinsics.areEqual(view, (RadioButton) keypadBinding.nineKey)) {
                    KeypadBinding keypadBinding3 = chooseRingtoneDialog.binding;
                    if (keypadBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RadioButton radioButton2 = (RadioButton) keypadBinding3.nineKey;
                    Intrinsics.checkNotNullExpressionValue(radioButton2, "ringtoneAwake");
                    chooseRingtoneDialog.markUnchecked(radioButton2);
                }
                KeypadBinding keypadBinding4 = chooseRingtoneDialog.binding;
                if (keypadBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (!Intrinsics.areEqual(view, (RadioButton) keypadBinding4.oneKey)) {
                    KeypadBinding keypadBinding5 = chooseRingtoneDialog.binding;
                    if (keypadBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RadioButton radioButton3 = (RadioButton) keypadBinding5.oneKey;
                    Intrinsics.checkNotNullExpressionValue(radioButton3, "ringtoneMelody");
                    chooseRingtoneDialog.markUnchecked(radioButton3);
                }
                KeypadBinding keypadBinding6 = chooseRingtoneDialog.binding;
                if (keypadBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (!Intrinsics.areEqual(view, (RadioButton) keypadBinding6.sevenKey)) {
                    KeypadBinding keypadBinding7 = chooseRingtoneDialog.binding;
                    if (keypadBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RadioButton radioButton4 = (RadioButton) keypadBinding7.sevenKey;
                    Intrinsics.checkNotNullExpressionValue(radioButton4, "ringtoneMountain");
                    chooseRingtoneDialog.markUnchecked(radioButton4);
                }
                KeypadBinding keypadBinding8 = chooseRingtoneDialog.binding;
                if (keypadBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (!Intrinsics.areEqual(view, (RadioButton) keypadBinding8.sixKey)) {
                    KeypadBinding keypadBinding9 = chooseRingtoneDialog.binding;
                    if (keypadBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RadioButton radioButton5 = (RadioButton) keypadBinding9.sixKey;
                    Intrinsics.checkNotNullExpressionValue(radioButton5, "ringtoneDefault");
                    chooseRingtoneDialog.markUnchecked(radioButton5);
                }
                KeypadBinding keypadBinding10 = chooseRingtoneDialog.binding;
                if (keypadBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (!Intrinsics.areEqual(view, (RadioButton) keypadBinding10.starKey)) {
                    KeypadBinding keypadBinding11 = chooseRingtoneDialog.binding;
                    if (keypadBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RadioButton radioButton6 = (RadioButton) keypadBinding11.starKey;
                    Intrinsics.checkNotNullExpressionValue(radioButton6, "ringtoneShine");
                    chooseRingtoneDialog.markUnchecked(radioButton6);
                }
                KeypadBinding keypadBinding12 = chooseRingtoneDialog.binding;
                if (keypadBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (!Intrinsics.areEqual(view, (RadioButton) keypadBinding12.threeKey)) {
                    KeypadBinding keypadBinding13 = chooseRingtoneDialog.binding;
                    if (keypadBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RadioButton radioButton7 = (RadioButton) keypadBinding13.threeKey;
                    Intrinsics.checkNotNullExpressionValue(radioButton7, "ringtoneSunrise");
                    chooseRingtoneDialog.markUnchecked(radioButton7);
                }
                KeypadBinding keypadBinding14 = chooseRingtoneDialog.binding;
                if (keypadBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (!Intrinsics.areEqual(view, (RadioButton) keypadBinding14.twoKey)) {
                    KeypadBinding keypadBinding15 = chooseRingtoneDialog.binding;
                    if (keypadBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RadioButton radioButton8 = (RadioButton) keypadBinding15.twoKey;
                    Intrinsics.checkNotNullExpressionValue(radioButton8, "ringtoneUrban");
                    chooseRingtoneDialog.markUnchecked(radioButton8);
                }
                KeypadBinding keypadBinding16 = chooseRingtoneDialog.binding;
                if (keypadBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (!Intrinsics.areEqual(view, (RadioButton) keypadBinding16.zeroKey)) {
                    KeypadBinding keypadBinding17 = chooseRingtoneDialog.binding;
                    if (keypadBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RadioButton radioButton9 = (RadioButton) keypadBinding17.zeroKey;
                    Intrinsics.checkNotNullExpressionValue(radioButton9, "ringtoneWorld");
                    chooseRingtoneDialog.markUnchecked(radioButton9);
                }
                // Done after the chain, so the clicked button ends checked and tinted with the
                // primary colour while the others carry the highlight tint.
                chooseRingtoneDialog.markChecked(radioButton);
                // Recorded before playback is attempted, so the choice counts for validation even
                // when the preview file cannot be played.
                chooseRingtoneDialog.selectedRingtone = ringtone;
                multicastLogger.debug("playRingtone => value: " + ringtone);
                Context requireContext = chooseRingtoneDialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // RingtoneOption.key maps the ringtone to the name part of its file, using the
                // context.
                String ringtoneName = RingtoneOption.key(requireContext, ringtone);
                multicastLogger.debug("playRingtone => ringtoneName: ".concat(ringtoneName));
                // Builds a plain file path under the app's files directory. With a key k, the
                // result is <filesDir>/ringtone/ringtone_k.wav. The string has no scheme, so
                // Uri.parse yields a scheme-less URI holding just that path.
                Uri parse = Uri.parse(chooseRingtoneDialog.requireContext().getFilesDir().getAbsolutePath() + "/ringtone/ringtone_" + ringtoneName + ".wav");
                // The old preview is stopped and released before a new one is created, so two
                // loops never overlap and the old native player is not kept.
                MediaPlayer mediaPlayer = chooseRingtoneDialog.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    chooseRingtoneDialog.mediaPlayer = null;
                }
                // MediaPlayer.create returns null when the file cannot be opened or prepared. In
                // that case result stays null, the error below is logged, and mediaPlayer stays
                // null because it was cleared above.
                MediaPlayer create = MediaPlayer.create(chooseRingtoneDialog.requireContext(), parse);
                if (create != null) {
                    // Looping keeps the preview sounding until another button is clicked or
                    // onPause or onDestroy releases it.
                    create.setLooping(true);
                    create.start();
                    chooseRingtoneDialog.mediaPlayer = create;
                    result = Unit.INSTANCE;
                }
                // Reached with null both when creation failed and, in principle, whenever no
                // player was assigned. The checked button and selectedRingtone are kept either
                // way.
                if (result == null) {
                    multicastLogger.error("Error reader is null");
                }
            }
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Delegates to the scope built in the constructor, so coroutines launched through this
        // dialog share that scope's context.
        return scope.getCoroutineContext();
    }

    /**
     * Changes the checked state and the compound-drawable tint together, using R.color.primary
     * resolved against the current context. requireContext means the fragment must be attached
     * when this runs.
     */
    public final void markChecked(RadioButton radioButton) {
        radioButton.setChecked(true);
        Context context = requireContext();
        Object colorResources = ColorResources.INSTANCE;
        radioButton.setCompoundDrawableTintList(ColorStateList.valueOf(ContextColorResolver.resolve(context, R.color.primary)));
    }

    /**
     * Counterpart of markChecked, tinting with R.color.colorControlHighlight so that a cleared
     * button also looks cleared.
     */
    public final void markUnchecked(RadioButton radioButton) {
        radioButton.setChecked(false);
        Context context = requireContext();
        Object colorResources = ColorResources.INSTANCE;
        radioButton.setCompoundDrawableTintList(ColorStateList.valueOf(ContextColorResolver.resolve(context, R.color.colorControlHighlight)));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_choose_ringtone, viewGroup, false);
        // i is reassigned to each ID just before its lookup, so when a lookup fails i names that
        // view. For example, if R.id.ringtone_shine is absent, every earlier check passes and the
        // exception reports ringtone_shine.
        int i = R.id.btn_dialog_cancel;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_dialog_cancel);
        if (materialButton != null) {
            i = R.id.btn_dialog_validate;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_dialog_validate);
            if (materialButton2 != null) {
                i = R.id.buttons;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.buttons);
                if (linearLayout != null) {
                    i = R.id.durations;
                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, R.id.durations);
                    if (radioGroup != null) {
                        i = R.id.ringtone_awake;
                        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.ringtone_awake);
                        if (radioButton != null) {
                            i = R.id.ringtone_melody;
                            RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.ringtone_melody);
                            if (radioButton2 != null) {
                                i = R.id.ringtone_mountain;
                                RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.ringtone_mountain);
                                if (radioButton3 != null) {
                                    i = R.id.ringtone_ringover;
                                    RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.ringtone_ringover);
                                    if (radioButton4 != null) {
                                        i = R.id.ringtone_shine;
                                        RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.ringtone_shine);
                                        if (radioButton5 != null) {
                                            i = R.id.ringtone_sunrise;
                                            RadioButton radioButton6 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.ringtone_sunrise);
                                            if (radioButton6 != null) {
                                                i = R.id.ringtone_urban;
                                                RadioButton radioButton7 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.ringtone_urban);
                                                if (radioButton7 != null) {
                                                    i = R.id.ringtone_world;
                                                    RadioButton radioButton8 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.ringtone_world);
                                                    if (radioButton8 != null) {
                                                        i = R.id.title;
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.title);
                                                        if (appCompatTextView != null) {
                                                            // The inflated root is cast to ConstraintLayout, so
                                                            // the layout's root element must be one or this cast
                                                            // throws.
                                                            this.binding = new KeypadBinding((ConstraintLayout) inflate, materialButton, materialButton2, linearLayout, radioGroup, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioButton7, radioButton8, appCompatTextView);
                                                            ConstraintLayout constraintLayout = this.binding.getRootConstraint();
                                                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                            return constraintLayout;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases a preview that is still running if the fragment is destroyed without passing
        // through onPause first.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    @Override
    public final void onPause() {
        // Stopping playback and dismissing on every pause means the dialog never stays open in the
        // background. Dismissing does not call setRingtone, so a choice that was not validated is
        // dropped.
        super.onPause();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            this.mediaPlayer = null;
        }
        dismiss();
    }

    @Override
    public final void onStart() {
        Window window;
        // super.onStart shows the dialog, so its window is available afterwards. -1 is
        // MATCH_PARENT for both width and height, which stretches the dialog to fill the screen.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setLayout(-1, -1);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // SipManager.initialize is given the context before any button is wired.
        SipManager.initialize(requireContext);
        KeypadBinding keypadBinding = this.binding;
        if (keypadBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) keypadBinding.flowKey).setOnClickListener(new DialogClickListener(this, 0));
        KeypadBinding keypadBinding2 = this.binding;
        if (keypadBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) keypadBinding2.fourKey).setOnClickListener(new DialogClickListener(this, 1));
        // Seeding selectedRingtone with the initial value means validating without any click finds
        // the two equal and saves nothing.
        Ringtone ringtone = this.initialRingtone;
        this.selectedRingtone = ringtone;
        // Only marks the matching button, without starting a preview. If initialRingtone matches
        // none of the eight options, for instance when it is null, no button starts checked.
        if (Intrinsics.areEqual(ringtone, RingtoneOption.awake)) {
            KeypadBinding keypadBinding3 = this.binding;
            if (keypadBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RadioButton radioButton = (RadioButton) keypadBinding3.nineKey;
            Intrinsics.checkNotNullExpressionValue(radioButton, "ringtoneAwake");
            markChecked(radioButton);
        } else if (Intrinsics.areEqual(ringtone, RingtoneOption.melody)) {
            KeypadBinding keypadBinding4 = this.binding;
            if (keypadBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RadioButton radioButton2 = (RadioButton) keypadBinding4.oneKey;
            Intrinsics.checkNotNullExpressionValue(radioButton2, "ringtoneMelody");
            markChecked(radioButton2);
        } else if (Intrinsics.areEqual(ringtone, RingtoneOption.mountain)) {
            KeypadBinding keypadBinding5 = this.binding;
            if (keypadBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RadioButton radioButton3 = (RadioButton) keypadBinding5.sevenKey;
            Intrinsics.checkNotNullExpressionValue(radioButton3, "ringtoneMountain");
            markChecked(radioButton3);
        } else if (Intrinsics.areEqual(ringtone, RingtoneOption.defaultTone)) {
            KeypadBinding keypadBinding6 = this.binding;
            if (keypadBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RadioButton radioButton4 = (RadioButton) keypadBinding6.sixKey;
            Intrinsics.checkNotNullExpressionValue(radioButton4, "ringtoneDefault");
            markChecked(radioButton4);
        } else if (Intrinsics.areEqual(ringtone, RingtoneOption.shine)) {
            KeypadBinding keypadBinding7 = this.binding;
            if (keypadBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RadioButton radioButton5 = (RadioButton) keypadBinding7.starKey;
            Intrinsics.checkNotNullExpressionValue(radioButton5, "ringtoneShine");
            markChecked(radioButton5);
        } else if (Intrinsics.areEqual(ringtone, RingtoneOption.sunrise)) {
            KeypadBinding keypadBinding8 = this.binding;
            if (keypadBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RadioButton radioButton6 = (RadioButton) keypadBinding8.threeKey;
            Intrinsics.checkNotNullExpressionValue(radioButton6, "ringtoneSunrise");
            markChecked(radioButton6);
        } else if (Intrinsics.areEqual(ringtone, RingtoneOption.urban)) {
            KeypadBinding keypadBinding9 = this.binding;
            if (keypadBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RadioButton radioButton7 = (RadioButton) keypadBinding9.twoKey;
            Intrinsics.checkNotNullExpressionValue(radioButton7, "ringtoneUrban");
            markChecked(radioButton7);
        } else if (Intrinsics.areEqual(ringtone, RingtoneOption.world)) {
            KeypadBinding keypadBinding10 = this.binding;
            if (keypadBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RadioButton radioButton8 = (RadioButton) keypadBinding10.zeroKey;
            Intrinsics.checkNotNullExpressionValue(radioButton8, "ringtoneWorld");
            markChecked(radioButton8);
        }
        KeypadBinding keypadBinding11 = this.binding;
        if (keypadBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RadioButton radioButton9 = (RadioButton) keypadBinding11.nineKey;
        Intrinsics.checkNotNullExpressionValue(radioButton9, "ringtoneAwake");
        // Each of the eight buttons is passed to android.view.c_2.l together with a
        // ChooseRingtoneDialogOnViewCreated object holding this dialog. Classes 3 to 10 follow the
        // same button order as the uncheck chain in onRingtoneClicked: nineKey, oneKey, sevenKey,
        // sixKey, starKey, threeKey, twoKey, zeroKey.
        android.view.c_2.l(radioButton9, new ChooseRingtoneDialogOnViewCreated3(this));
        KeypadBinding keypadBinding12 = this.binding;
        if (keypadBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RadioButton radioButton10 = (RadioButton) keypadBinding12.oneKey;
        Intrinsics.checkNotNullExpressionValue(radioButton10, "ringtoneMelody");
        android.view.c_2.l(radioButton10, new ChooseRingtoneDialogOnViewCreated4(this));
        KeypadBinding keypadBinding13 = this.binding;
        if (keypadBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RadioButton radioButton11 = (RadioButton) keypadBinding13.sevenKey;
        Intrinsics.checkNotNullExpressionValue(radioButton11, "ringtoneMountain");
        android.view.c_2.l(radioButton11, new ChooseRingtoneDialogOnViewCreated5(this));
        KeypadBinding keypadBinding14 = this.binding;
        if (keypadBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RadioButton radioButton12 = (RadioButton) keypadBinding14.sixKey;
        Intrinsics.checkNotNullExpressionValue(radioButton12, "ringtoneDefault");
        android.view.c_2.l(radioButton12, new ChooseRingtoneDialogOnViewCreated6(this));
        KeypadBinding keypadBinding15 = this.binding;
        if (keypadBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RadioButton radioButton13 = (RadioButton) keypadBinding15.starKey;
        Intrinsics.checkNotNullExpressionValue(radioButton13, "ringtoneShine");
        android.view.c_2.l(radioButton13, new ChooseRingtoneDialogOnViewCreated7(this));
        KeypadBinding keypadBinding16 = this.binding;
        if (keypadBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RadioButton radioButton14 = (RadioButton) keypadBinding16.threeKey;
        Intrinsics.checkNotNullExpressionValue(radioButton14, "ringtoneSunrise");
        android.view.c_2.l(radioButton14, new ChooseRingtoneDialogOnViewCreated8(this));
        KeypadBinding keypadBinding17 = this.binding;
        if (keypadBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RadioButton radioButton15 = (RadioButton) keypadBinding17.twoKey;
        Intrinsics.checkNotNullExpressionValue(radioButton15, "ringtoneUrban");
        android.view.c_2.l(radioButton15, new ChooseRingtoneDialogOnViewCreated9(this));
        KeypadBinding keypadBinding18 = this.binding;
        if (keypadBinding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RadioButton radioButton16 = (RadioButton) keypadBinding18.zeroKey;
        Intrinsics.checkNotNullExpressionValue(radioButton16, "ringtoneWorld");
        android.view.c_2.l(radioButton16, new ChooseRingtoneDialogOnViewCreated10(this));
    }
}
