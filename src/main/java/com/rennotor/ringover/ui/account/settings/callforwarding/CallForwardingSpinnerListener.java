/*
 * Reacts to a spinner selection by redrawing one forwarding card through the fragment's
 * updateCard. Kind 0 updates the no-answer card with transferNoAnswerOption. Every other kind
 * updates the transfer-all card with transferAllOption. The selected position and id are ignored.
 * The fragment's binding must be set before a selection arrives.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding;

import android.view.View;
import android.widget.AdapterView;

import com.rennotor.ringover.databinding.CallForwardingContainerBinding;

import kotlin.jvm.internal.Intrinsics;

import com.rennotor.ringover.databinding.FragmentSettingsForwadedCallsBinding;

public final class CallForwardingSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final CallForwardingSettingsFragment fragment;

    public CallForwardingSpinnerListener(CallForwardingSettingsFragment callForwardingSettingsFragment, int i) {
        this.kind = i;
        this.fragment = callForwardingSettingsFragment;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                // Kind 0 re-binds the no-answer row with its own option; the default does the same
                // for the transfer-all row.
                CallForwardingSettingsFragment callForwardingSettingsFragment = this.fragment;
                TransferOption transferOption = TransferOption.transferNoAnswerOption;
                // The binding is read at selection time, so a selection that arrives after it has
                // been set picks up the live views.
                FragmentSettingsForwadedCallsBinding appBarBinding = callForwardingSettingsFragment.binding;
                if (appBarBinding != null) {
                    CallForwardingContainerBinding redirectItemBinding = appBarBinding.transferNoAnswer;
                    Intrinsics.checkNotNullExpressionValue(redirectItemBinding, "transferNoAnswer");
                    this.fragment.updateCard(transferOption, redirectItemBinding);
                    return;
                }
                // With no binding this throws Kotlin's uninitialized-property error naming
                // "binding"; the next line is never reached because that call always throws.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                CallForwardingSettingsFragment callForwardingSettingsFragment2 = this.fragment;
                TransferOption transferOption2 = TransferOption.transferAllOption;
                FragmentSettingsForwadedCallsBinding appBarBinding2 = callForwardingSettingsFragment2.binding;
                if (appBarBinding2 != null) {
                    CallForwardingContainerBinding redirectItemBinding2 = appBarBinding2.transferAll;
                    Intrinsics.checkNotNullExpressionValue(redirectItemBinding2, "transferAll");
                    this.fragment.updateCard(transferOption2, redirectItemBinding2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
