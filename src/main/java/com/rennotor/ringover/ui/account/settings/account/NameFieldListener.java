/*
 * Forwards each value reported by a personal-info name field to the fragment's AccountViewModel as
 * a name update, choosing first or last name by kind.
 */
package com.rennotor.ringover.ui.account.settings.account;

import com.rennotor.ringover.ui.components.ValueCallback;

import e7.t0_2;

public final class NameFieldListener implements ValueCallback {
    public final PersonalInfosFragment fragment;
    public final int kind;

    /**
     * The fragment is kept only to reach its view model, which is looked up again on every accept
     * rather than cached.
     */
    public NameFieldListener(PersonalInfosFragment personalInfosFragment, int kind) {
        this.kind = kind;
        this.fragment = personalInfosFragment;
    }

    @Override
    public final void accept(String value) {
        // kind 0 edits the last name, any other kind the first name
        switch (this.kind) {
            case 0: {
                int index = PersonalInfosFragment.index;
                t0_2.l(this.fragment, "this$0");
                AccountViewModel viewModel = this.fragment.getViewModel();
                // No trimming or length check happens here before the update is passed on.
                t0_2.j(value);
                viewModel.updateMeLastName(value);
                return;
            }
            default: {
                int index = PersonalInfosFragment.index;
                t0_2.l(this.fragment, "this$0");
                AccountViewModel viewModel = this.fragment.getViewModel();
                t0_2.j(value);
                viewModel.updateMeFirstName(value);
                return;
            }
        }
    }
}
