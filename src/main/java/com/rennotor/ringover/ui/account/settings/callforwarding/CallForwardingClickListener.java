/*
 * Turns a click into one call on the fragment's view model, chosen by the kind fixed at
 * construction. Kinds 0 to 4 map to dismissing the dialog, discarding, adding a member, loading
 * contacts and removing a member. Any other value resets the form. The view model is fetched at
 * click time, so the fragment must be able to supply it whenever the view is clicked.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CallForwardingClickListener implements View.OnClickListener {
    public final int kind;
    public final CallForwardingSettingsFragment fragment;

    public CallForwardingClickListener(CallForwardingSettingsFragment callForwardingSettingsFragment, int i) {
        this.kind = i;
        this.fragment = callForwardingSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Opens the target chooser of a card: user 0/1, group 2/3, IVR 4/5, the no-answer card first.
            case 0:
                int i = CallForwardingSettingsFragment.classInit;
                // Throws if the listener was built with a null fragment, before any view-model
                // call is made.
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.getViewModel().onDialogDismissed();
                return;
            case 1:
                int i2 = CallForwardingSettingsFragment.classInit;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.getViewModel().onDiscardClicked();
                return;
            case 2:
                int i3 = CallForwardingSettingsFragment.classInit;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.getViewModel().onAddMember();
                return;
            case 3:
                int i4 = CallForwardingSettingsFragment.classInit;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.getViewModel().loadContacts();
                return;
            case 4:
                int i5 = CallForwardingSettingsFragment.classInit;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.getViewModel().onRemoveMember();
                return;
            // Every kind outside 0 to 4, negatives included, lands here and resets the form.
            default:
                int i6 = CallForwardingSettingsFragment.classInit;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.getViewModel().resetForm();
                return;
        }
    }
}
