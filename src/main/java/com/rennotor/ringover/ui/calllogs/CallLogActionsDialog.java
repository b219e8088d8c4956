/*
 * Shows a bottom sheet of actions for one call log entry: call, block, delete and share. The entry
 * is given at construction. onCreateView looks up each required child view and wraps them in a
 * binding. onViewCreated then hands the entry, a MeViewModel and a SipViewModel to a lazily
 * created view model, attaches a listener to each of the four buttons, and subscribes to the view
 * model's errors and call logs. Without an entry, as when the framework recreates the fragment
 * through its no-argument constructor, setup is skipped and the sheet dismisses itself.
 */
package com.rennotor.ringover.ui.calllogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;
import com.google.android.material.button.MaterialButton;

import dialogbindings.CallLogActionsDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import kotlin.Lazy;

import views.ViewBindings;

public final class CallLogActionsDialog extends BottomSheetDialogFragment {
    public static final int initMarker;
    /**
     * Never assigned in this class, so whoever opens the sheet has to set it.
     */
    public CallLogCallback callback;
    /**
     * Null when built through the no-argument constructor, which turns onViewCreated into an
     * immediate dismiss.
     */
    public final RingoverApiResponse.CallLogResponse callLog;
    public CallLogActionsDialogBinding binding;
    /**
     * Resolved on the first getViewModel call, so the view model is only created when something
     * asks for it.
     */
    public final Lazy viewModel$delegate;
    public final Lazy accountLazy;
    public final Lazy settingsLazy;

    static {
        initMarker = 0;
    }

    public CallLogActionsDialog(RingoverApiResponse.CallLogResponse callLog) {
        super();
        this.callLog = callLog;
        this.viewModel$delegate = LazyKt.lazy(new CallLogActionsDialogViewModel1(this));
        this.accountLazy = LazyKt.lazy(new CallLogActionsDialogInject1(this));
        this.settingsLazy = LazyKt.lazy(new CallLogActionsDialogInject2(this));
    }

    /**
     * Delegates with a null entry; a sheet built this way never binds its actions.
     */
    public CallLogActionsDialog() {
        this(null);
    }

    public final CallLogsViewModel3 getViewModel() {
        return (CallLogsViewModel3) this.viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, since the dialog places the returned root
        // itself.
        View view = inflater.inflate(R.layout.dialog_call_log_actions, container, false);
        // id always holds the view being looked up, so the exception below names exactly the first
        // required view that is missing.
        int id = R.id.btn_block;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(R.id.btn_block, view);
        if (materialButton != null) {
            id = R.id.btn_call;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(R.id.btn_call, view);
            if (linearLayout != null) {
                id = R.id.btn_call_number;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(R.id.btn_call_number, view);
                if (appCompatTextView != null) {
                    id = R.id.btn_call_standard;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(R.id.btn_call_standard, view);
                    if (appCompatTextView2 != null) {
                        id = R.id.btn_delete;
                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(R.id.btn_delete, view);
                        if (materialButton2 != null) {
                            id = R.id.btn_share;
                            MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(R.id.btn_share, view);
                            if (materialButton3 != null) {
                                id = R.id.subtitle;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(R.id.subtitle, view);
                                if (appCompatTextView3 != null) {
                                    id = R.id.title;
                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(R.id.title, view);
                                    if (appCompatTextView4 != null) {
                                        id = R.id.title_container;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(R.id.title_container, view);
                                        if (linearLayout2 != null) {
                                            // The binding is stored for onViewCreated, which
                                            // dereferences it, so onCreateView must have succeeded
                                            // before that runs.
                                            binding = new CallLogActionsDialogBinding((LinearLayout) view, materialButton, linearLayout, appCompatTextView, appCompatTextView2, materialButton2, materialButton3, appCompatTextView3, appCompatTextView4, linearLayout2);
                                            return binding.getRoot();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RingoverApiResponse.CallLogResponse callLog = this.callLog;
        if (callLog != null) {
            // initState runs before the listeners and subscriptions are attached. Each listener
            // gets a number from 0 to 3 that tells apart the call, block, delete and share
            // buttons.
            getViewModel().initState((MeViewModel) accountLazy.getValue(), (SipViewModel) settingsLazy.getValue(), callLog);
            ((LinearLayout) binding.btnCall).setOnClickListener(new CallLogsClickListener(this, 0));
            ((MaterialButton) binding.btnBlock).setOnClickListener(new CallLogsClickListener(this, 1));
            ((MaterialButton) binding.btnDelete).setOnClickListener(new CallLogsClickListener(this, 2));
            ((MaterialButton) binding.btnShare).setOnClickListener(new CallLogsClickListener(this, 3));
            com.bumptech.glide.c_2.q(getViewModel().getErrors(), this, new CallLogActionsDialogInitObservables1(this));
            com.bumptech.glide.c_2.r(getViewModel().getCallLogs(), this, new CallLogActionsDialogInitObservables2(this));
        }
        // With no entry nothing was bound above, so the sheet closes right away instead of showing
        // empty actions.
        if (this.callLog == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog. The show
        // listener receives that dialog so it can work on the sheet once it appears.
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        onCreateDialog.setOnShowListener(new BottomSheetShowListener((BottomSheetDialog) onCreateDialog, 0));
        return onCreateDialog;
    }
}
