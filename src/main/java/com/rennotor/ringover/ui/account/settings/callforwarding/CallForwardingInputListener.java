/*
 * Receives a typed phone number and stores it for one of the two forwarding modes, chosen by the
 * kind. Both branches pass the text and the fragment's current language through
 * d_2.forceNumberToE164 before handing the result to the view model. Kind 0 sets the transfer-all
 * number, and every other kind sets the no-answer number.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding;

import com.rennotor.ringover.ui.components.ValueCallback;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.d_2;

public final class CallForwardingInputListener implements ValueCallback {
    public final int kind;
    public final CallForwardingSettingsFragment fragment;

    public CallForwardingInputListener(CallForwardingSettingsFragment callForwardingSettingsFragment, int i) {
        this.kind = i;
        this.fragment = callForwardingSettingsFragment;
    }

    @Override // com.rennotor.ringover.ui.components.ValueCallback
    public final void accept(String str) {
        String str2 = "";
        switch (this.kind) {
            case 0: {
                int i = CallForwardingSettingsFragment.classInit;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Null text throws here, before the language lookup.
                Intrinsics.checkNotNull(str);
                String h = this.fragment.getBusiness().getCurrentLanguage();
                // When the business reports no language, an empty string is passed in its place.
                String forceNumberToE164 = d_2.forceNumberToE164(str, h != null ? h : str2);
                this.fragment.getViewModel().setTransferAllNumber(forceNumberToE164);
                return;
            }
            default: {
                int i2 = CallForwardingSettingsFragment.classInit;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNull(str);
                String h2 = this.fragment.getBusiness().getCurrentLanguage();
                // The same conversion as kind 0; only the setter that receives the result differs.
                String forceNumberToE1642 = d_2.forceNumberToE164(str, h2 != null ? h2 : str2);
                this.fragment.getViewModel().setTransferNoAnswerNumber(forceNumberToE1642);
                return;
            }
        }
    }
}
