/*
 * Shows a bottom sheet of radio buttons for picking a ring duration in seconds and passes a
 * changed choice to the incoming or outgoing calls settings fragment held by listener.
 * onCreateView inflates the layout, looks up twelve buttons and the radio group, and stores them
 * in binding. onViewCreated must run after it, because each of its reads of binding throws while
 * binding is unset. onViewCreated hands each offered duration's button to a helper, checks the
 * button of defaultDuration and pairs all twelve buttons with click listeners. A click ends in
 * onDurationClicked, which compares the choice with defaultDuration, updates the matching view
 * model and then calls launchDismissAfterDelay.
 */
package com.rennotor.ringover.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import app.binding.KeypadBinding;
import app.logging.Loggers;
import app.logging.MulticastLogger;

import com.rennotor.appcore.sipmanager.SipManager;
import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.account.settings.incomingcalls.IncomingCallsSettingsFragment;
import com.rennotor.ringover.ui.account.settings.incomingcalls.RecordingUiCallback;
import com.rennotor.ringover.ui.account.settings.outgoingcalls.OutgoingCallsSettingsFragment;

import androidx.viewbinding.ViewBindings;
import common.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;

/**
 * Extends BaseBottomSheet and also acts as a CoroutineScope. binding and listener are public and
 * mutable, so code outside can replace them after construction, while the other three fields are
 * fixed in the constructor.
 */
public final class ChooseDurationBottomSheetDialog extends BaseBottomSheet implements CoroutineScope {
    /**
     * Set in onCreateView. Every read in onViewCreated throws if the view has not been created
     * yet. Variant 2 of the shared binding holds the buttons in constructor order: rootView 10 s,
     * fiveKey 120 s, flowKey 15 s, fourKey 20 s, hashKey 25 s, nineKey 30 s, oneKey 40 s, sevenKey
     * 45 s, sixKey 50 s, starKey 60 s, threeKey 90 s, twoKey none.
     */
    public KeypadBinding binding;
    /**
     * Receives the chosen duration and may stay null; in that case an accepted change is only
     * logged, and launchDismissAfterDelay is still called. When set, it must be a
     * RecordingUiCallback, because onDurationClicked casts it to that type and the cast throws
     * ClassCastException for any other implementation.
     */
    public ContactDialogListener listener;
    /**
     * Durations in seconds offered to the user, stored as Number elements, where 0 selects the
     * no-duration button. Only 0, 10, 15, 20, 25, 30, 40, 45, 50, 60, 90 and 120 have a button,
     * and onViewCreated skips any other value.
     */
    public final List durations;
    /**
     * Duration currently in effect, in seconds. Its button starts checked, and a click on that
     * same value is ignored rather than reported. A value without a matching button checks nothing
     * and leaves the buttons as inflated.
     */
    public final int defaultDuration;
    /**
     * Coroutine scope from CoroutineUtils.createScope, created once per dialog instance and
     * exposed through getCoroutineContext.
     */
    public final ContextScope scope;

    /**
     * No-argument form with a default of 10 s and an empty durations list. onViewCreated then
     * prepares no buttons, but it still checks the 10 s button and pairs every button with its
     * listener.
     */
    public ChooseDurationBottomSheetDialog() {
        this(10, EmptyList.INSTANCE);
    }

    /**
     * Handles a click on a duration button. The change goes through only when view is a checked
     * RadioButton and duration differs from defaultDuration; otherwise nothing further happens.
     * Example: with defaultDuration 30, a tap on the 45 s button and a listener of type 0, 45 is
     * set on the IncomingCallsSettingsFragment view model and then launchDismissAfterDelay runs. A
     * tap on the 30 s button does neither.
     */
    public static final void onDurationClicked(ChooseDurationBottomSheetDialog dialog, View view, int duration) {
        MulticastLogger logger = Loggers.multiLogger;
        // Logged for every click, including clicks that are then ignored.
        logger.debug(android.support.v4.media.c_2.f("clickOnDuration => duration: ", duration));
        // The isChecked test lets only the button that ends up selected report its value. The
        // default comparison stops a tap on the current setting from writing the same value back.
        if (view instanceof RadioButton && ((RadioButton) view).isChecked() && duration != dialog.defaultDuration) {
            // Read once into a local, so the null test and the cast below see the same object even
            // though the field is public and mutable.
            ContactDialogListener listener = dialog.listener;
            if (listener != null) {
                // The callback's type decides which settings fragment is written to. Its fragment
                // must be of the class that type expects, or the cast in that branch throws.
                RecordingUiCallback callback = (RecordingUiCallback) listener;
                int type = callback.type;
                Fragment fragment = callback.fragment;
                // Type 0 means incoming calls; every other value, not just 1, is treated as
                // outgoing calls.
                switch (type) {
                    case 0:
                        // Both branches log the same message; only the fragment class and its view
                        // model differ.
                        logger.debug(android.support.v4.media.c_2.f("ChooseDurationBottomSheetDialog => onChooseDuration: ", duration));
                        ((IncomingCallsSettingsFragment) fragment).getViewModel().setRingDuration(duration);
                        break;
                    default:
                        logger.debug(android.support.v4.media.c_2.f("ChooseDurationBottomSheetDialog => onChooseDuration: ", duration));
                        ((OutgoingCallsSettingsFragment) fragment).getViewModel().setRingDuration(duration);
                        break;
                }
            }
            // Reached for every accepted change, including when listener is null, so
            // launchDismissAfterDelay runs even when no view model was updated.
            DismissAfterDelayKt.launchDismissAfterDelay(dialog);
        }
    }

    /** The click path the duration buttons' listeners call. */
    public final void clickOnDuration(View view, int duration) {
        // Delegates to the static form and passes this dialog, whose defaultDuration and listener
        // then decide the outcome.
        onDurationClicked(this, view, duration);
    }

    /**
     * Every coroutine launched in this dialog's CoroutineScope uses the context of scope.
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    /**
     * Builds the binding by looking up each view in a fixed order and stops at the first one that
     * is missing. Before each lookup, id is set to that view's id, so when a lookup returns null
     * the exception names that view. Example: a layout without duration_25 passes the lookups of
     * duration_10 to duration_20, then fails with the resource name of duration_25.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.bottom_sheet_dialog_choose_duration, container, false);
        // Id of the view looked up last, reported when it is missing
        int id = R.id.duration_10;
        // findChildViewById returns null instead of throwing when an id is absent, which is why
        // every lookup is followed by its own null test.
        RadioButton duration10 = (RadioButton) ViewBindings.findChildViewById(view, R.id.duration_10);
        if (duration10 != null) {
            id = R.id.duration_120;
            RadioButton duration120 = (RadioButton) ViewBindings.findChildViewById(view, R.id.duration_120);
            if (duration120 != null) {
                id = R.id.duration_15;
                RadioButton duration15 = (RadioButton) ViewBindings.findChildViewById(view, R.id.duration_15);
                if (duration15 != null) {
                    id = R.id.duration_20;
                    RadioButton duration20 = (RadioButton) ViewBindings.findChildViewById(view, R.id.duration_20);
                    if (duration20 != null) {
                        id = R.id.duration_25;
                        RadioButton duration25 = (RadioButton) ViewBindings.findChildViewById(view, R.id.duration_25);
                        if (duration25 != null) {
                            id = R.id.duration_30;
                            RadioButton duration30 = (RadioButton) ViewBindings.findChildViewById(view, R.id.duration_30);
                            if (duration30 != null) {
                                id = R.id.duration_40;
                                RadioButton duration40 = (RadioButton) ViewBindings.findChildViewById(view, R.id.duration_40);
                                if (duration40 != null) {
                                    id = R.id.duration_45;
                                    RadioButton duration45 = (RadioButton) ViewBindings.findChildViewById(view, R.id.duration_45);
                                    if (duration45 != null) {
                                        id = R.id.duration_50;
                                        RadioButton duration50 = (RadioButton) ViewBindings.findChildViewById(view, R.id.duration_50);
                                        if (duration50 != null) {
                                            id = R.id.duration_60;
                                            RadioButton duration60 = (RadioButton) ViewBindings.findChildViewById(view, R.id.duration_60);
                                            if (duration60 != null) {
                                                id = R.id.duration_90;
                                                RadioButton duration90 = (RadioButton) ViewBindings.findChildViewById(view, R.id.duration_90);
                                                if (duration90 != null) {
                                                    id = R.id.duration_none;
                                                    RadioButton durationNone = (RadioButton) ViewBindings.findChildViewById(view, R.id.duration_none);
                                                    if (durationNone != null) {
                                                        // The radio group is looked up last, so its id is
                                                        // the final one the error path can report.
                                                        id = R.id.durations;
                                                        RadioGroup durationsGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.durations);
                                                        if (durationsGroup != null) {
                                                            // The inflated root must be a LinearLayout, since it
                                                            // is cast here; it is the view this method returns.
                                                            LinearLayout root = (LinearLayout) view;
                                                            // The argument order decides which binding field
                                                            // holds which button, and onViewCreated relies on
                                                            // that mapping. Reordering these arguments would tie
                                                            // durations to the wrong buttons.
                                                            binding = new KeypadBinding(root, duration10,
                                                                    duration120, duration15, duration20, duration25, duration30,
                                                                    duration40, duration45, duration50, duration60, duration90,
                                                                    durationNone, durationsGroup);
                                                            // Fails with the label getRoot(...) if root were
                                                            // null, before it is returned.
                                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                            return root;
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
        // Reached only when a lookup failed; id then holds the id of the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        // Throws instead of returning a view, so a layout missing any of the thirteen views fails
        // while the view is being created, before onViewCreated runs.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Main constructor. defaultDuration is not checked against the offered values or against the
     * set of values that have a button.
     */
    public ChooseDurationBottomSheetDialog(int defaultDuration, List durations) {
        super();
        // A null durations throws at once instead of failing later, when onViewCreated iterates
        // it.
        Intrinsics.checkNotNullParameter(durations, "durations");
        this.durations = durations;
        this.defaultDuration = defaultDuration;
        // Each dialog gets its own scope here, before any view exists.
        this.scope = CoroutineUtils.createScope();
    }

    /**
     * Runs after onCreateView, so binding is normally set, though each read below still repeats
     * the uninitialized check and throws if it is not. Three passes follow: offered durations, the
     * initially checked button, then the click listeners.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base class runs its own setup first, before any button is touched.
        super.onViewCreated(view, savedInstanceState);
        // Prepare the button of every offered duration
        Iterator iterator = this.durations.iterator();
        while (iterator.hasNext()) {
            RadioButton button;
            // Each case reads binding again and picks the button the binding maps to that value;
            // the name in the following null check only labels the exception.
            switch (((Number) iterator.next()).intValue()) {
                case 0:
                    {
                        KeypadBinding currentBinding = binding;
                        if (currentBinding == null) {
                            // The Kotlin call throws, and throw null ends the path so Java treats
                            // button as assigned on every branch that reaches the helper.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        button = (RadioButton) currentBinding.twoKey;
                        Intrinsics.checkNotNullExpressionValue(button, "durationNone");
                        break;
                    }
                case 10:
                    {
                        KeypadBinding currentBinding = binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        button = (RadioButton) currentBinding.rootView;
                        Intrinsics.checkNotNullExpressionValue(button, "duration10");
                        break;
                    }
                case 15:
                    {
                        KeypadBinding currentBinding = binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        button = (RadioButton) currentBinding.flowKey;
                        Intrinsics.checkNotNullExpressionValue(button, "duration15");
                        break;
                    }
                case 20:
                    {
                        KeypadBinding currentBinding = binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        button = (RadioButton) currentBinding.fourKey;
                        Intrinsics.checkNotNullExpressionValue(button, "duration20");
                        break;
                    }
                case 25:
                    {
                        KeypadBinding currentBinding = binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        button = (RadioButton) currentBinding.hashKey;
                        Intrinsics.checkNotNullExpressionValue(button, "duration25");
                        break;
                    }
                case 30:
                    {
                        KeypadBinding currentBinding = binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        button = (RadioButton) currentBinding.nineKey;
                        Intrinsics.checkNotNullExpressionValue(button, "duration30");
                        break;
                    }
                case 40:
                    {
                        KeypadBinding currentBinding = binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        button = (RadioButton) currentBinding.oneKey;
                        Intrinsics.checkNotNullExpressionValue(button, "duration40");
                        break;
                    }
                case 45:
                    {
                        KeypadBinding currentBinding = binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        button = (RadioButton) currentBinding.sevenKey;
                        Intrinsics.checkNotNullExpressionValue(button, "duration45");
                        break;
                    }
                case 50:
                    {
                        KeypadBinding currentBinding = binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        button = (RadioButton) currentBinding.sixKey;
                        Intrinsics.checkNotNullExpressionValue(button, "duration50");
                        break;
                    }
                case 60:
                    {
                        KeypadBinding currentBinding = binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        button = (RadioButton) currentBinding.starKey;
                        Intrinsics.checkNotNullExpressionValue(button, "duration60");
                        break;
                    }
                case 90:
                    {
                        KeypadBinding currentBinding = binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        button = (RadioButton) currentBinding.threeKey;
                        Intrinsics.checkNotNullExpressionValue(button, "duration90");
                        break;
                    }
                case 120:
                    {
                        KeypadBinding currentBinding = binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        button = (RadioButton) currentBinding.fiveKey;
                        Intrinsics.checkNotNullExpressionValue(button, "duration120");
                        break;
                    }
                default:
                    // A value without a button skips the helper call via continue, so for example
                    // 35 in durations has no effect.
                    continue;
            }
            // Called once for each offered value that has a button; buttons of values missing from
            // durations never pass through here.
            android.view.c_2.p(button);
        }
        // Check the button of the current duration
        Object checkedButton;
        // Only the button matching defaultDuration is checked here. Example: a default of 0 checks
        // the no-duration button, while 35 matches no case and checks nothing.
        switch (defaultDuration) {
            case 0:
                {
                    KeypadBinding currentBinding = binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The no-duration button, chosen by a default of 0.
                    checkedButton = currentBinding.twoKey;
                    ((RadioButton) checkedButton).setChecked(true);
                    break;
                }
            case 10:
                {
                    KeypadBinding currentBinding = binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkedButton = currentBinding.rootView;
                    ((RadioButton) checkedButton).setChecked(true);
                    break;
                }
            case 15:
                {
                    KeypadBinding currentBinding = binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkedButton = currentBinding.flowKey;
                    ((RadioButton) checkedButton).setChecked(true);
                    break;
                }
            case 20:
                {
                    KeypadBinding currentBinding = binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkedButton = currentBinding.fourKey;
                    ((RadioButton) checkedButton).setChecked(true);
                    break;
                }
            case 25:
                {
                    KeypadBinding currentBinding = binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkedButton = currentBinding.hashKey;
                    ((RadioButton) checkedButton).setChecked(true);
                    break;
                }
            case 30:
                {
                    KeypadBinding currentBinding = binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkedButton = currentBinding.nineKey;
                    ((RadioButton) checkedButton).setChecked(true);
                    break;
                }
            case 40:
                {
                    KeypadBinding currentBinding = binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkedButton = currentBinding.oneKey;
                    ((RadioButton) checkedButton).setChecked(true);
                    break;
                }
            case 45:
                {
                    KeypadBinding currentBinding = binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkedButton = currentBinding.sevenKey;
                    ((RadioButton) checkedButton).setChecked(true);
                    break;
                }
            case 50:
                {
                    KeypadBinding currentBinding = binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkedButton = currentBinding.sixKey;
                    ((RadioButton) checkedButton).setChecked(true);
                    break;
                }
            case 60:
                {
                    KeypadBinding currentBinding = binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkedButton = currentBinding.starKey;
                    ((RadioButton) checkedButton).setChecked(true);
                    break;
                }
            case 90:
                {
                    KeypadBinding currentBinding = binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkedButton = currentBinding.threeKey;
                    ((RadioButton) checkedButton).setChecked(true);
                    break;
                }
            case 120:
                {
                    KeypadBinding currentBinding = binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checkedButton = currentBinding.fiveKey;
                    ((RadioButton) checkedButton).setChecked(true);
                    break;
                }
            default:
                // An unknown default leaves every button as it was inflated.
                break;
        }
        // Click handlers of all duration buttons
        KeypadBinding bindingNone = binding;
        if (bindingNone == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RadioButton durationNone = (RadioButton) bindingNone.twoKey;
        Intrinsics.checkNotNullExpressionValue(durationNone, "durationNone");
        // Each call pairs a button with the DurationClickListener class named for the same value,
        // for example the 120 s button with DurationClickListener120.
        android.view.c_2.l(durationNone, new DurationClickListener0(this));
        KeypadBinding binding10 = binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RadioButton duration10 = (RadioButton) binding10.rootView;
        Intrinsics.checkNotNullExpressionValue(duration10, "duration10");
        android.view.c_2.l(duration10, new DurationClickListener10(this));
        KeypadBinding binding15 = binding;
        if (binding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RadioButton duration15 = (RadioButton) binding15.flowKey;
        Intrinsics.checkNotNullExpressionValue(duration15, "duration15");
        android.view.c_2.l(duration15, new DurationClickListener15(this));
        KeypadBinding binding20 = binding;
        if (binding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RadioButton duration20 = (RadioButton) binding20.fourKey;
        Intrinsics.checkNotNullExpressionValue(duration20, "duration20");
        android.view.c_2.l(duration20, new DurationClickListener20(this));
        KeypadBinding binding25 = binding;
        if (binding25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RadioButton duration25 = (RadioButton) binding25.hashKey;
        Intrinsics.checkNotNullExpressionValue(duration25, "duration25");
        android.view.c_2.l(duration25, new DurationClickListener25(this));
        KeypadBinding binding30 = binding;
        if (binding30 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RadioButton duration30 = (RadioButton) binding30.nineKey;
        Intrinsics.checkNotNullExpressionValue(duration30, "duration30");
        android.view.c_2.l(duration30, new DurationClickListener30(this));
        KeypadBinding binding40 = binding;
        if (binding40 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RadioButton duration40 = (RadioButton) binding40.oneKey;
        Intrinsics.checkNotNullExpressionValue(duration40, "duration40");
        android.view.c_2.l(duration40, new DurationClickListener40(this));
        KeypadBinding binding45 = binding;
        if (binding45 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RadioButton duration45 = (RadioButton) binding45.sevenKey;
        Intrinsics.checkNotNullExpressionValue(duration45, "duration45");
        android.view.c_2.l(duration45, new DurationClickListener45(this));
        KeypadBinding binding50 = binding;
        if (binding50 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RadioButton duration50 = (RadioButton) binding50.sixKey;
        Intrinsics.checkNotNullExpressionValue(duration50, "duration50");
        android.view.c_2.l(duration50, new DurationClickListener50(this));
        KeypadBinding binding60 = binding;
        if (binding60 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RadioButton duration60 = (RadioButton) binding60.starKey;
        Intrinsics.checkNotNullExpressionValue(duration60, "duration60");
        android.view.c_2.l(duration60, new DurationClickListener60(this));
        KeypadBinding binding90 = binding;
        if (binding90 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RadioButton duration90 = (RadioButton) binding90.threeKey;
        Intrinsics.checkNotNullExpressionValue(duration90, "duration90");
        android.view.c_2.l(duration90, new DurationClickListener90(this));
        KeypadBinding binding120 = binding;
        if (binding120 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RadioButton duration120 = (RadioButton) binding120.fiveKey;
        Intrinsics.checkNotNullExpressionValue(duration120, "duration120");
        android.view.c_2.l(duration120, new DurationClickListener120(this));
    }
}
