/*
 * Builds and drives the in-call action buttons screen. onCreateView attaches the in-call view
 * model, inflates the layout, resolves each required child view by ID into a ScreenBinding, and
 * fails fast by naming the first ID it cannot find. onViewCreated then initialises the actions
 * view model, sets up the next button and the merged-call list, and gives each button slot an
 * icon, a label, a click handler, an enabled state and the unselected style. updateButton restyles
 * a slot for the selected, busy or idle state, and setButtonEnabled fades a slot and blocks its
 * input. The view models come from Lazy fields created in the constructor, and both lifecycle
 * methods share the binding field, so onCreateView must run first.
 */
package com.rennotor.ringover.ui.incall;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import views.ViewBindings;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import compat.ContextColorResolver;
import compat.ColorResources;
import fonts.FontResolver;
import appbar.AppBarBinding;
import app.logging.Loggers;
import app.binding.ScreenBinding;


import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.components.BaseFragment;
import com.rennotor.uicore.AdapterItemDefinition;
import com.rennotor.uicore.BindableAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.play.core.assetpacks.AssetPackUtils;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class InCallButtonsFragment extends BaseFragment {

    public static final int defaultIndex = 0;
    /**
     * Set only in onCreateView. Every read in onViewCreated checks it first and throws an
     * uninitialized-property exception if it is still null.
     */
    public ScreenBinding binding;
    /**
     * Optional callback given at construction. The no-arg constructor passes null, so any code
     * that calls it has to allow for null.
     */
    public final Function0 clickAction;
    /**
     * Resolved on the first getValue through a producer that receives the owner producer built in
     * the constructor. The first read happens in onCreateView.
     */
    public final Lazy inCallViewModel;
    /**
     * Backs getViewModel. The value is created on first access, and every later access returns
     * that same instance.
     */
    public final Lazy viewModelLazy;
    /**
     * In this class its value is cast to MeViewModel. It goes to initState and supplies the events
     * and toast streams observed at the end of onViewCreated.
     */
    public final Lazy callManager;
    /**
     * Its value is cast to SipViewModel. It goes to initState and supplies the call-state stream
     * observed at the end of onViewCreated.
     */
    public final Lazy audioDevices;

    /**
     * The framework recreates fragments through the public no-arg constructor, so this constructor
     * must stay. It delegates with a null clickAction.
     */
    public InCallButtonsFragment() {
        this(null);
    }

    /**
     * Only creates the lazy holders and stores the callback. No view model or injected object is
     * resolved here. The first resolution comes in onCreateView, through getViewModel and the
     * in-call lazy.
     */
    public InCallButtonsFragment(Function0 clickAction) {
        this.clickAction = clickAction;
        // Built first because the in-call lazy on the next line takes it as an argument.
        InCallButtonsFragmentSpecialSharedViewModelDefault1 ownerProducer = new InCallButtonsFragmentSpecialSharedViewModelDefault1(this);
        this.inCallViewModel = LazyKt.lazy(new InCallButtonsFragmentSpecialSharedViewModelDefault2(this, ownerProducer));
        this.viewModelLazy = LazyKt.lazy(new InCallButtonsFragmentSpecialViewModelDefault1(this));
        this.callManager = LazyKt.lazy(new InCallButtonsFragmentSpecialInjectDefault1(this));
        this.audioDevices = LazyKt.lazy(new InCallButtonsFragmentSpecialInjectDefault2(this));
    }

    /**
     * Casts the lazy value to InCallActionsViewModel. The first call creates the instance and
     * later calls reuse it, so each handler and observer that calls this works on one shared view
     * model.
     */
    public final InCallActionsViewModel getViewModel() {
        return (InCallActionsViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Applies one flag to enabled, clickable and focusable together, so a disabled slot ignores
     * both taps and focus. It also fades the slot: false gives alpha 0.5 and true restores 1.0.
     * Being static, it needs no fragment state and can be called on any view.
     */
    public static void setButtonEnabled(View layout, boolean enabled) {
        layout.setEnabled(enabled);
        layout.setClickable(enabled);
        layout.setFocusable(enabled);
        layout.setAlpha(enabled ? 1.0F : 0.5F);
    }

    /**
     * Restyles one button slot from two flags. Selected and not busy: the progress bar and the
     * selector each go through both helper calls, the icon gets the blue2 tint, and the label
     * turns bold. Selected and busy: the progress bar becomes indeterminate, the tint is cleared,
     * and the label turns bold. Not selected: the busy flag is ignored, the tint is cleared, the
     * label uses semibold, and the progress bar and selector get the same single helper call.
     */
    public final void updateButton(AppBarBinding button, boolean selected, boolean inProgress) {
        // Each call logs the label text and both flags, so the order of state changes for a slot
        // can be followed in the log.
        Loggers.INSTANCE.log("updateButton => " + ((AppCompatTextView) button.label).getText() + ", active: " + selected + ", inProgress: " + inProgress);
        // inProgress only affects the result when selected is true.
        if (selected) {
            ProgressBar progressbar = (ProgressBar) button.progressbar;
            Intrinsics.checkNotNullExpressionValue(progressbar, "progressbar");
            android.view.c_2.p(progressbar);
            View selector = button.selector;
            Intrinsics.checkNotNullExpressionValue(selector, "selector");
            android.view.c_2.h(selector);
            // In this branch each view gets both helper calls in opposite order (progress bar p
            // then h, selector h then p), so the later call decides what each one ends with.
            if (!inProgress) {
                ProgressBar progressbar2 = (ProgressBar) button.progressbar;
                Intrinsics.checkNotNullExpressionValue(progressbar2, "progressbar");
                android.view.c_2.h(progressbar2);
                View selector2 = button.selector;
                Intrinsics.checkNotNullExpressionValue(selector2, "selector");
                android.view.c_2.p(selector2);
                ImageView icon = (AppCompatImageView) button.icon;
                Context context = requireContext();
                // Reading the field makes sure the class is initialized before the color lookup
                Object obj = ColorResources.LOCK;
                // Only this branch sets a tint. The other two clear it with a null filter, so a
                // blue tint left from an earlier selected state does not stay on.
                icon.setColorFilter(ContextColorResolver.getColor(context, R.color.blue2));
            } else {
                ((ProgressBar) button.progressbar).setIndeterminate(true);
                ((AppCompatImageView) button.icon).setColorFilter((ColorFilter) null);
            }
            // Shared by both selected branches: the bold face marks the slot as selected whether
            // or not it is busy.
            Typeface typeface = FontResolver.getFont(requireContext(), R.font.opensansbold);
            ((AppCompatTextView) button.label).setTypeface(typeface);
            // Returning here stops the unselected styling below from overwriting what was just
            // set.
            return;
        }
        // Unselected path, taken whatever inProgress says. For example, updateButton(b, false,
        // true) styles b exactly like updateButton(b, false, false).
        ProgressBar progressbar3 = (ProgressBar) button.progressbar;
        Intrinsics.checkNotNullExpressionValue(progressbar3, "progressbar");
        android.view.c_2.h(progressbar3);
        Typeface typeface2 = FontResolver.getFont(requireContext(), R.font.opensanssemibold);
        ((AppCompatTextView) button.label).setTypeface(typeface2);
        ((AppCompatImageView) button.icon).setColorFilter((ColorFilter) null);
        View selector3 = button.selector;
        Intrinsics.checkNotNullExpressionValue(selector3, "selector");
        android.view.c_2.h(selector3);
    }

    /**
     * Inflates the layout without attaching it, then looks up each required child in a fixed
     * order, wrapping the button containers in AppBarBinding. On success it stores every result in
     * binding and returns the root. The first lookup that returns null leaves its ID in i, control
     * falls out of the nested ifs, and the method throws.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The in-call view model is attached before inflation. That way the actions view model
        // already has it when onViewCreated calls initState and registers observers.
        getViewModel().attachCallViewModel((InCallViewModelInterface) this.inCallViewModel.getValue());
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching here as well would make that later add fail, since the view
        // would already have a parent.
        View inflate = inflater.inflate(R.layout.fragment_incall_buttons, viewGroup, false);
        // i always holds the ID being looked up at that moment, so the final exception names the
        // first missing view. For example, if add_call and add_call_conference are found but audio
        // is not, i is R.id.audio when the chain falls through.
        int i = R.id.add_call;
        View addCallView = ViewBindings.findChildViewById(R.id.add_call, inflate);
        if (addCallView != null) {
            // Each button slot is wrapped in AppBarBinding, which exposes the icon, label,
            // progressbar and selector that updateButton reads.
            AppBarBinding addCall = AppBarBinding.bind(addCallView);
            i = R.id.add_call_conference;
            View addCallConferenceView = ViewBindings.findChildViewById(R.id.add_call_conference, inflate);
            if (addCallConferenceView != null) {
                AppBarBinding addCallConference = AppBarBinding.bind(addCallConferenceView);
                i = R.id.audio;
                View audioView = ViewBindings.findChildViewById(R.id.audio, inflate);
                if (audioView != null) {
                    AppBarBinding audio = AppBarBinding.bind(audioView);
                    i = R.id.buttons;
                    // Plain containers are cast to their concrete types. A layout using a
                    // different type here would fail with a ClassCastException rather than the
                    // missing-view exception.
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(R.id.buttons, inflate);
                    if (constraintLayout != null) {
                        i = R.id.conference_buttons;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(R.id.conference_buttons, inflate);
                        if (linearLayout != null) {
                            i = R.id.conference_layout;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(R.id.conference_layout, inflate);
                            if (linearLayout2 != null) {
                                i = R.id.desktop;
                                View desktopView = ViewBindings.findChildViewById(R.id.desktop, inflate);
                                if (desktopView != null) {
                                    AppBarBinding desktop = AppBarBinding.bind(desktopView);
                                    i = R.id.dialer;
                                    View dialerView = ViewBindings.findChildViewById(R.id.dialer, inflate);
                                    if (dialerView != null) {
                                        AppBarBinding dialer = AppBarBinding.bind(dialerView);
                                        i = R.id.dialer_conference;
                                        View dialerConferenceView = ViewBindings.findChildViewById(R.id.dialer_conference, inflate);
                                        if (dialerConferenceView != null) {
                                            AppBarBinding dialerConference = AppBarBinding.bind(dialerConferenceView);
                                            i = R.id.hold;
                                            View holdView = ViewBindings.findChildViewById(R.id.hold, inflate);
                                            if (holdView != null) {
                                                AppBarBinding hold = AppBarBinding.bind(holdView);
                                                i = R.id.mute;
                                                View muteView = ViewBindings.findChildViewById(R.id.mute, inflate);
                                                if (muteView != null) {
                                                    AppBarBinding mute = AppBarBinding.bind(muteView);
                                                    i = R.id.mute_conference;
                                                    View muteConferenceView = ViewBindings.findChildViewById(R.id.mute_conference, inflate);
                                                    if (muteConferenceView != null) {
                                                        AppBarBinding muteConference = AppBarBinding.bind(muteConferenceView);
                                                        i = R.id.next_button;
                                                        // The next button is the only child cast to
                                                        // MaterialButton. A different widget type under this
                                                        // ID would also fail on the cast.
                                                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(R.id.next_button, inflate);
                                                        if (materialButton != null) {
                                                            i = R.id.recording;
                                                            View recordingView = ViewBindings.findChildViewById(R.id.recording, inflate);
                                                            if (recordingView != null) {
                                                                AppBarBinding recording = AppBarBinding.bind(recordingView);
                                                                i = R.id.recording_conference;
                                                                View recordingConferenceView = ViewBindings.findChildViewById(R.id.recording_conference, inflate);
                                                                if (recordingConferenceView != null) {
                                                                    AppBarBinding recordingConference = AppBarBinding.bind(recordingConferenceView);
                                                                    i = R.id.recycler_view;
                                                                    // The list is cast to RecyclerView. It is configured
                                                                    // later, in onViewCreated, because the adapter
                                                                    // callbacks need the fragment's view state.
                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(R.id.recycler_view, inflate);
                                                                    if (recyclerView != null) {
                                                                        i = R.id.share;
                                                                        View shareView = ViewBindings.findChildViewById(R.id.share, inflate);
                                                                        if (shareView != null) {
                                                                            AppBarBinding share = AppBarBinding.bind(shareView);
                                                                            i = R.id.transfer;
                                                                            View transferView = ViewBindings.findChildViewById(R.id.transfer, inflate);
                                                                            if (transferView != null) {
                                                                                AppBarBinding transfer = AppBarBinding.bind(transferView);
                                                                                i = R.id.voicemail_drop;
                                                                                View voicemailDropView = ViewBindings.findChildViewById(R.id.voicemail_drop, inflate);
                                                                                // voicemail_drop is the last lookup. Its
                                                                                // AppBarBinding is created inline as the final
                                                                                // constructor argument instead of being held in a
                                                                                // local.
                                                                                if (voicemailDropView != null) {
                                                                                    // The inflated root itself is cast to
                                                                                    // NestedScrollView, so the layout's top-level
                                                                                    // element must be that type.
                                                                                    NestedScrollView root = (NestedScrollView) inflate;
                                                                                    // The arguments must follow the ScreenBinding
                                                                                    // constructor's order. Many of them share the
                                                                                    // AppBarBinding type, so swapping two still compiles
                                                                                    // but moves icons, labels and handlers onto the
                                                                                    // wrong slots.
                                                                                    this.binding = new ScreenBinding(root, addCall, addCallConference, audio, constraintLayout, linearLayout, linearLayout2, desktop, dialer, dialerConference, hold, mute, muteConference, materialButton, recording, recordingConference, recyclerView, share, transfer, AppBarBinding.bind(voicemailDropView));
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the saved numeric ID
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Needs onCreateView to have stored binding. It initialises the actions view model, wires the
     * next button and the merged-call list, then sets up each button slot with the same steps:
     * icon, label, click handler, enabled state, and updateButton(slot, false, false) so every
     * slot starts unselected. Only the slots in rightButton and statusContainer start enabled. The
     * observers are registered last, once every view has its initial state.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // initState receives the MeViewModel from callManager and the SipViewModel from
        // audioDevices. It runs before any observer is registered below, so the view model is set
        // up before its streams are watched.
        getViewModel().initState((MeViewModel) this.callManager.getValue(), (SipViewModel) this.audioDevices.getValue());
        ScreenBinding screenBinding = this.binding;
        // Every read of binding below repeats this check. It throws only if onViewCreated runs on
        // an instance whose onCreateView did not store a binding.
        if (screenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // sideContainer is cast to MaterialButton, matching the type looked up for next_button in
        // onCreateView.
        MaterialButton nextButton = (MaterialButton) screenBinding.sideContainer;
        Intrinsics.checkNotNullExpressionValue(nextButton, "nextButton");
        // The handler object is built with this fragment, so it can reach the fragment and its
        // view models when the button is tapped.
        android.view.c_2.l(nextButton, new InCallButtonsFragmentOnViewCreated1(this));
        ScreenBinding screenBinding2 = this.binding;
        if (screenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // subtitleIcon is cast to RecyclerView and set up fully before its adapter is attached
        // below.
        RecyclerView recyclerView = (RecyclerView) screenBinding2.subtitleIcon;
        // The list sits inside the NestedScrollView root, so its own nested scrolling is turned
        // off and the outer root handles scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        // Fixed size lets RecyclerView skip re-measuring itself when adapter content changes. This
        // holds only while the list's own size does not depend on its items.
        recyclerView.setHasFixedSize(true);
        // The last argument turns reverse layout off.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        // The two row callbacks are each built with this fragment and passed together into the
        // item definition below.
        InCallButtonsFragmentOnViewCreated2_1 inCallButtonsFragment$onViewCreated$2$1 = new InCallButtonsFragmentOnViewCreated2_1(this);
        InCallButtonsFragmentOnViewCreated2_2 inCallButtonsFragment$onViewCreated$2$2 = new InCallButtonsFragmentOnViewCreated2_2(this);
        // The adapter gets a list with one item definition: the item_merged_call layout paired
        // with the two callbacks above.
        List items = AssetPackUtils.listOf(new AdapterItemDefinition(R.layout.item_merged_call, inCallButtonsFragment$onViewCreated$2$1, inCallButtonsFragment$onViewCreated$2$2));
        recyclerView.setAdapter(new BindableAdapter(items));
        ScreenBinding screenBinding3 = this.binding;
        if (screenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatImageView) ((AppBarBinding) screenBinding3.rightButton).icon).setImageResource(R.drawable.ic_volume_up_black_18dp);
        ScreenBinding screenBinding4 = this.binding;
        if (screenBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) ((AppBarBinding) screenBinding4.rightButton).label).setText(R.string.in_call_btn_speaker);
        ScreenBinding screenBinding5 = this.binding;
        if (screenBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root = ((AppBarBinding) screenBinding5.rightButton).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The click handler is built with this fragment, like most slot handlers below.
        android.view.c_2.l(root, new InCallButtonsFragmentInitFragment1(this));
        ScreenBinding screenBinding6 = this.binding;
        if (screenBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root2 = ((AppBarBinding) screenBinding6.rightButton).getRoot();
        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
        // One of only two slots enabled from the start; the other is statusContainer, further
        // down.
        setButtonEnabled(root2, true);
        ScreenBinding screenBinding7 = this.binding;
        if (screenBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppBarBinding audio = (AppBarBinding) screenBinding7.rightButton;
        Intrinsics.checkNotNullExpressionValue(audio, "audio");
        // Applies the unselected style: semibold label, no tint, and the single helper call on the
        // progress bar and selector.
        updateButton(audio, false, false);
        ScreenBinding screenBinding8 = this.binding;
        if (screenBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatImageView) ((AppBarBinding) screenBinding8.footerIcon).icon).setImageResource(R.drawable.ic_pause_24_px);
        ScreenBinding screenBinding9 = this.binding;
        if (screenBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) ((AppBarBinding) screenBinding9.footerIcon).label).setText(R.string.in_call_btn_pause);
        ScreenBinding screenBinding10 = this.binding;
        if (screenBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root3 = ((AppBarBinding) screenBinding10.footerIcon).getRoot();
        Intrinsics.checkNotNullExpressionValue(root3, "getRoot(...)");
        android.view.c_2.l(root3, new InCallButtonsFragmentInitFragment2(this));
        ScreenBinding screenBinding11 = this.binding;
        if (screenBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root4 = ((AppBarBinding) screenBinding11.footerIcon).getRoot();
        Intrinsics.checkNotNullExpressionValue(root4, "getRoot(...)");
        // Starts disabled and faded to alpha 0.5, so taps and focus are ignored from the start.
        setButtonEnabled(root4, false);
        ScreenBinding screenBinding12 = this.binding;
        if (screenBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppBarBinding hold = (AppBarBinding) screenBinding12.footerIcon;
        Intrinsics.checkNotNullExpressionValue(hold, "hold");
        updateButton(hold, false, false);
        ScreenBinding screenBinding13 = this.binding;
        if (screenBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatImageView) ((AppBarBinding) screenBinding13.statusIcon).icon).setImageResource(R.drawable.ic_mic_mute);
        ScreenBinding screenBinding14 = this.binding;
        if (screenBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) ((AppBarBinding) screenBinding14.statusIcon).label).setText(R.string.in_call_btn_mute);
        ScreenBinding screenBinding15 = this.binding;
        if (screenBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root5 = ((AppBarBinding) screenBinding15.statusIcon).getRoot();
        Intrinsics.checkNotNullExpressionValue(root5, "getRoot(...)");
        android.view.c_2.l(root5, new InCallButtonsFragmentInitFragment3(this));
        ScreenBinding screenBinding16 = this.binding;
        if (screenBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root6 = ((AppBarBinding) screenBinding16.statusIcon).getRoot();
        Intrinsics.checkNotNullExpressionValue(root6, "getRoot(...)");
        // Disabled at start, like every slot except rightButton and statusContainer.
        setButtonEnabled(root6, false);
        ScreenBinding screenBinding17 = this.binding;
        if (screenBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppBarBinding mute = (AppBarBinding) screenBinding17.statusIcon;
        Intrinsics.checkNotNullExpressionValue(mute, "mute");
        updateButton(mute, false, false);
        ScreenBinding screenBinding18 = this.binding;
        if (screenBinding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatImageView) ((AppBarBinding) screenBinding18.headerIcon).icon).setImageResource(R.drawable.ic_dialpad_24_px);
        ScreenBinding screenBinding19 = this.binding;
        if (screenBinding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) ((AppBarBinding) screenBinding19.headerIcon).label).setText(R.string.dialer);
        ScreenBinding screenBinding20 = this.binding;
        if (screenBinding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root7 = ((AppBarBinding) screenBinding20.headerIcon).getRoot();
        Intrinsics.checkNotNullExpressionValue(root7, "getRoot(...)");
        android.view.c_2.l(root7, new InCallButtonsFragmentInitFragment4(this));
        ScreenBinding screenBinding21 = this.binding;
        if (screenBinding21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root8 = ((AppBarBinding) screenBinding21.headerIcon).getRoot();
        Intrinsics.checkNotNullExpressionValue(root8, "getRoot(...)");
        setButtonEnabled(root8, false);
        ScreenBinding screenBinding22 = this.binding;
        if (screenBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppBarBinding dialer = (AppBarBinding) screenBinding22.headerIcon;
        Intrinsics.checkNotNullExpressionValue(dialer, "dialer");
        updateButton(dialer, false, false);
        ScreenBinding screenBinding23 = this.binding;
        if (screenBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatImageView) ((AppBarBinding) screenBinding23.statusContainer).icon).setImageResource(R.drawable.ic_swap_calls_24_px);
        ScreenBinding screenBinding24 = this.binding;
        if (screenBinding24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) ((AppBarBinding) screenBinding24.statusContainer).label).setText(R.string.in_call_btn_transfer);
        ScreenBinding screenBinding25 = this.binding;
        if (screenBinding25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root9 = ((AppBarBinding) screenBinding25.statusContainer).getRoot();
        Intrinsics.checkNotNullExpressionValue(root9, "getRoot(...)");
        android.view.c_2.l(root9, new InCallButtonsFragmentInitFragment5(this));
        ScreenBinding screenBinding26 = this.binding;
        if (screenBinding26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root10 = ((AppBarBinding) screenBinding26.statusContainer).getRoot();
        Intrinsics.checkNotNullExpressionValue(root10, "getRoot(...)");
        // Enabled at start, matching rightButton; every other slot configured here starts
        // disabled.
        setButtonEnabled(root10, true);
        ScreenBinding screenBinding27 = this.binding;
        if (screenBinding27 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppBarBinding transfer = (AppBarBinding) screenBinding27.statusContainer;
        Intrinsics.checkNotNullExpressionValue(transfer, "transfer");
        updateButton(transfer, false, false);
        ScreenBinding screenBinding28 = this.binding;
        if (screenBinding28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatImageView) ((AppBarBinding) screenBinding28.statusText).icon).setImageResource(R.drawable.ic_share_24_px);
        ScreenBinding screenBinding29 = this.binding;
        if (screenBinding29 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) ((AppBarBinding) screenBinding29.statusText).label).setText(R.string.share);
        ScreenBinding screenBinding30 = this.binding;
        if (screenBinding30 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root11 = ((AppBarBinding) screenBinding30.statusText).getRoot();
        Intrinsics.checkNotNullExpressionValue(root11, "getRoot(...)");
        android.view.c_2.l(root11, new InCallButtonsFragmentInitFragment6(this));
        ScreenBinding screenBinding31 = this.binding;
        if (screenBinding31 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root12 = ((AppBarBinding) screenBinding31.statusText).getRoot();
        Intrinsics.checkNotNullExpressionValue(root12, "getRoot(...)");
        setButtonEnabled(root12, false);
        ScreenBinding screenBinding32 = this.binding;
        if (screenBinding32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppBarBinding share = (AppBarBinding) screenBinding32.statusText;
        Intrinsics.checkNotNullExpressionValue(share, "share");
        updateButton(share, false, false);
        ScreenBinding screenBinding33 = this.binding;
        if (screenBinding33 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatImageView) ((AppBarBinding) screenBinding33.titleText).icon).setImageResource(R.drawable.ic_record);
        ScreenBinding screenBinding34 = this.binding;
        if (screenBinding34 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) ((AppBarBinding) screenBinding34.titleText).label).setText(R.string.record);
        ScreenBinding screenBinding35 = this.binding;
        if (screenBinding35 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppBarBinding) screenBinding35.titleText).getRoot().setOnClickListener(v -> getViewModel().onClickRecord());
        ScreenBinding screenBinding36 = this.binding;
        if (screenBinding36 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root13 = ((AppBarBinding) screenBinding36.titleText).getRoot();
        Intrinsics.checkNotNullExpressionValue(root13, "getRoot(...)");
        // Even with a listener set, this slot stays unresponsive until it is enabled, because it
        // is made non-clickable here.
        setButtonEnabled(root13, false);
        ScreenBinding screenBinding37 = this.binding;
        if (screenBinding37 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppBarBinding recording = (AppBarBinding) screenBinding37.titleText;
        Intrinsics.checkNotNullExpressionValue(recording, "recording");
        updateButton(recording, false, false);
        ScreenBinding screenBinding38 = this.binding;
        if (screenBinding38 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatImageView) ((AppBarBinding) screenBinding38.footerText).icon).setImageResource(R.drawable.ic_desktop);
        ScreenBinding screenBinding39 = this.binding;
        if (screenBinding39 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) ((AppBarBinding) screenBinding39.footerText).label).setText(R.string.desktop);
        ScreenBinding screenBinding40 = this.binding;
        if (screenBinding40 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root14 = ((AppBarBinding) screenBinding40.footerText).getRoot();
        Intrinsics.checkNotNullExpressionValue(root14, "getRoot(...)");
        android.view.c_2.l(root14, new InCallButtonsFragmentInitFragment8(this));
        ScreenBinding screenBinding41 = this.binding;
        if (screenBinding41 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root15 = ((AppBarBinding) screenBinding41.footerText).getRoot();
        Intrinsics.checkNotNullExpressionValue(root15, "getRoot(...)");
        setButtonEnabled(root15, false);
        ScreenBinding screenBinding42 = this.binding;
        if (screenBinding42 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppBarBinding desktop = (AppBarBinding) screenBinding42.footerText;
        Intrinsics.checkNotNullExpressionValue(desktop, "desktop");
        updateButton(desktop, false, false);
        ScreenBinding screenBinding43 = this.binding;
        if (screenBinding43 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatImageView) ((AppBarBinding) screenBinding43.contentContainer).icon).setImageResource(R.drawable.ic_add);
        ScreenBinding screenBinding44 = this.binding;
        if (screenBinding44 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) ((AppBarBinding) screenBinding44.contentContainer).label).setText(R.string.call);
        ScreenBinding screenBinding45 = this.binding;
        if (screenBinding45 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root16 = ((AppBarBinding) screenBinding45.contentContainer).getRoot();
        Intrinsics.checkNotNullExpressionValue(root16, "getRoot(...)");
        android.view.c_2.l(root16, new InCallButtonsFragmentInitFragment9(this));
        ScreenBinding screenBinding46 = this.binding;
        if (screenBinding46 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root17 = ((AppBarBinding) screenBinding46.contentContainer).getRoot();
        Intrinsics.checkNotNullExpressionValue(root17, "getRoot(...)");
        setButtonEnabled(root17, false);
        ScreenBinding screenBinding47 = this.binding;
        if (screenBinding47 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppBarBinding addCall = (AppBarBinding) screenBinding47.contentContainer;
        Intrinsics.checkNotNullExpressionValue(addCall, "addCall");
        updateButton(addCall, false, false);
        ScreenBinding screenBinding48 = this.binding;
        if (screenBinding48 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatImageView) ((AppBarBinding) screenBinding48.captionText).icon).setImageResource(R.drawable.ic_voicemaildrop);
        ScreenBinding screenBinding49 = this.binding;
        if (screenBinding49 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) ((AppBarBinding) screenBinding49.captionText).label).setText(R.string.voicemail_drop);
        ScreenBinding screenBinding50 = this.binding;
        if (screenBinding50 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root18 = ((AppBarBinding) screenBinding50.captionText).getRoot();
        Intrinsics.checkNotNullExpressionValue(root18, "getRoot(...)");
        android.view.c_2.l(root18, new InCallButtonsFragmentInitFragment10(this));
        ScreenBinding screenBinding51 = this.binding;
        if (screenBinding51 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root19 = ((AppBarBinding) screenBinding51.captionText).getRoot();
        Intrinsics.checkNotNullExpressionValue(root19, "getRoot(...)");
        setButtonEnabled(root19, false);
        ScreenBinding screenBinding52 = this.binding;
        if (screenBinding52 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppBarBinding voicemailDrop = (AppBarBinding) screenBinding52.captionText;
        Intrinsics.checkNotNullExpressionValue(voicemailDrop, "voicemailDrop");
        updateButton(voicemailDrop, false, false);
        ScreenBinding screenBinding53 = this.binding;
        if (screenBinding53 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatImageView) ((AppBarBinding) screenBinding53.subtitleText).icon).setImageResource(R.drawable.ic_record);
        ScreenBinding screenBinding54 = this.binding;
        if (screenBinding54 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) ((AppBarBinding) screenBinding54.subtitleText).label).setText(R.string.record);
        ScreenBinding screenBinding55 = this.binding;
        if (screenBinding55 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root20 = ((AppBarBinding) screenBinding55.subtitleText).getRoot();
        Intrinsics.checkNotNullExpressionValue(root20, "getRoot(...)");
        // This slot's handler is a shared singleton INSTANCE that is not given this fragment,
        // unlike the handlers of the other slots.
        android.view.c_2.l(root20, InCallButtonsFragmentInitFragment11.INSTANCE);
        ScreenBinding screenBinding56 = this.binding;
        if (screenBinding56 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root21 = ((AppBarBinding) screenBinding56.subtitleText).getRoot();
        Intrinsics.checkNotNullExpressionValue(root21, "getRoot(...)");
        setButtonEnabled(root21, false);
        ScreenBinding screenBinding57 = this.binding;
        if (screenBinding57 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppBarBinding recordingConference = (AppBarBinding) screenBinding57.subtitleText;
        Intrinsics.checkNotNullExpressionValue(recordingConference, "recordingConference");
        updateButton(recordingConference, false, false);
        ScreenBinding screenBinding58 = this.binding;
        if (screenBinding58 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatImageView) ((AppBarBinding) screenBinding58.detailIcon).icon).setImageResource(R.drawable.ic_dialpad_24_px);
        ScreenBinding screenBinding59 = this.binding;
        if (screenBinding59 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) ((AppBarBinding) screenBinding59.detailIcon).label).setText(R.string.dialer);
        ScreenBinding screenBinding60 = this.binding;
        if (screenBinding60 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root22 = ((AppBarBinding) screenBinding60.detailIcon).getRoot();
        Intrinsics.checkNotNullExpressionValue(root22, "getRoot(...)");
        android.view.c_2.l(root22, new InCallButtonsFragmentInitFragment12(this));
        ScreenBinding screenBinding61 = this.binding;
        if (screenBinding61 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root23 = ((AppBarBinding) screenBinding61.detailIcon).getRoot();
        Intrinsics.checkNotNullExpressionValue(root23, "getRoot(...)");
        setButtonEnabled(root23, false);
        ScreenBinding screenBinding62 = this.binding;
        if (screenBinding62 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppBarBinding dialerConference = (AppBarBinding) screenBinding62.detailIcon;
        Intrinsics.checkNotNullExpressionValue(dialerConference, "dialerConference");
        updateButton(dialerConference, false, false);
        ScreenBinding screenBinding63 = this.binding;
        if (screenBinding63 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatImageView) ((AppBarBinding) screenBinding63.sideView).icon).setImageResource(R.drawable.ic_mic_mute);
        ScreenBinding screenBinding64 = this.binding;
        if (screenBinding64 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) ((AppBarBinding) screenBinding64.sideView).label).setText(R.string.in_call_btn_mute);
        ScreenBinding screenBinding65 = this.binding;
        if (screenBinding65 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root24 = ((AppBarBinding) screenBinding65.sideView).getRoot();
        Intrinsics.checkNotNullExpressionValue(root24, "getRoot(...)");
        android.view.c_2.l(root24, new InCallButtonsFragmentInitFragment13(this));
        ScreenBinding screenBinding66 = this.binding;
        if (screenBinding66 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root25 = ((AppBarBinding) screenBinding66.sideView).getRoot();
        Intrinsics.checkNotNullExpressionValue(root25, "getRoot(...)");
        setButtonEnabled(root25, false);
        ScreenBinding screenBinding67 = this.binding;
        if (screenBinding67 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppBarBinding muteConference = (AppBarBinding) screenBinding67.sideView;
        Intrinsics.checkNotNullExpressionValue(muteConference, "muteConference");
        updateButton(muteConference, false, false);
        ScreenBinding screenBinding68 = this.binding;
        if (screenBinding68 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatImageView) ((AppBarBinding) screenBinding68.leftButton).icon).setImageResource(R.drawable.ic_add);
        ScreenBinding screenBinding69 = this.binding;
        if (screenBinding69 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatTextView) ((AppBarBinding) screenBinding69.leftButton).label).setText(R.string.call);
        ScreenBinding screenBinding70 = this.binding;
        if (screenBinding70 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root26 = ((AppBarBinding) screenBinding70.leftButton).getRoot();
        Intrinsics.checkNotNullExpressionValue(root26, "getRoot(...)");
        android.view.c_2.l(root26, new InCallButtonsFragmentInitFragment14(this));
        ScreenBinding screenBinding71 = this.binding;
        if (screenBinding71 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root27 = ((AppBarBinding) screenBinding71.leftButton).getRoot();
        Intrinsics.checkNotNullExpressionValue(root27, "getRoot(...)");
        setButtonEnabled(root27, false);
        ScreenBinding screenBinding72 = this.binding;
        if (screenBinding72 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppBarBinding addCallConference = (AppBarBinding) screenBinding72.leftButton;
        Intrinsics.checkNotNullExpressionValue(addCallConference, "addCallConference");
        // Last slot set up. From here on, every slot has its initial icon, label, handler, enabled
        // state and style.
        updateButton(addCallConference, false, false);
        // Held in a local so both MeViewModel streams below are read from the same lazily resolved
        // instance.
        Lazy lazy = this.callManager;
        // Each observer is registered with this fragment's view lifecycle owner. observe is used
        // for continuous state and observeEvent for one-shot events such as toasts and notes.
        com.bumptech.glide.c_2.q(((MeViewModel) lazy.getValue()).getEventsLiveData(), getViewLifecycleOwner(), new InCallButtonsFragmentInitObservables1(this));
        // The second MeViewModel stream, its toasts, is bound to the same view lifecycle owner as
        // the events stream above.
        com.bumptech.glide.c_2.r(((MeViewModel) lazy.getValue()).getToastLiveData(), getViewLifecycleOwner(), new InCallButtonsFragmentInitObservables2(this));
        // Call state comes from the SipViewModel held in audioDevices, the same instance already
        // given to initState.
        com.bumptech.glide.c_2.q(((SipViewModel) this.audioDevices.getValue()).getCallStateLiveData(), getViewLifecycleOwner(), new InCallButtonsFragmentInitObservables3(this));
        // Navigation events come from the in-call view model attached to the actions view model in
        // onCreateView.
        com.bumptech.glide.c_2.r(((InCallViewModelInterface) this.inCallViewModel.getValue()).getNavigationEvents(), getViewLifecycleOwner(), new InCallButtonsFragmentInitObservables4(this));
        // The buttons state of the actions view model is registered only after every slot is
        // configured, so the defaults above are in place before any state reaches its observer.
        com.bumptech.glide.c_2.q(getViewModel().getButtonsState(), getViewLifecycleOwner(), new InCallButtonsFragmentInitObservables5(this));
        // Events from the actions view model are observed last, again tied to the view lifecycle
        // owner, which ends observation when the view is destroyed.
        com.bumptech.glide.c_2.r(getViewModel().getEvents(), getViewLifecycleOwner(), new InCallButtonsFragmentInitObservables6(this));
    }
}
