package com.rennotor.ringover.ui.account.settings.callforwarding;

import android.view.View;
import android.widget.AdapterView;

import app.binding.RedirectItemBinding;

import kotlin.jvm.internal.Intrinsics;

import views.AppBarBinding;

/**
 * Re-binds one transfer row when a spinner selection changes; kind picks the option.
 */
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
                // Kind 0 binds the transfer-all option into the no-answer row; the default does
                // the reverse.
                CallForwardingSettingsFragment callForwardingSettingsFragment = this.fragment;
                TransferOption transferOption = TransferOption.transferAllOption;
                AppBarBinding appBarBinding = callForwardingSettingsFragment.binding;
                if (appBarBinding != null) {
                    RedirectItemBinding redirectItemBinding = (RedirectItemBinding) appBarBinding.transferNoAnswer;
                    Intrinsics.checkNotNullExpressionValue(redirectItemBinding, "transferNoAnswer");
                    this.fragment.bindTransferItem(transferOption, redirectItemBinding);
                    return;
                }
                // Throws if the listener fires before the fragment's binding is set.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                CallForwardingSettingsFragment callForwardingSettingsFragment2 = this.fragment;
                TransferOption transferOption2 = TransferOption.transferNoAnswerOption;
                AppBarBinding appBarBinding2 = callForwardingSettingsFragment2.binding;
                if (appBarBinding2 != null) {
                    RedirectItemBinding redirectItemBinding2 = (RedirectItemBinding) appBarBinding2.transferAll;
                    Intrinsics.checkNotNullExpressionValue(redirectItemBinding2, "transferAll");
                    this.fragment.bindTransferItem(transferOption2, redirectItemBinding2);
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
