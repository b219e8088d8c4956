/*
 * Consumes text-change emissions as an RxJava Consumer, with kind choosing the watched field: 0 to
 * 3 serve NewAddEditContactActivity, and any other value serves the ContactsFragment search box.
 * accept forwards every item to handleTextChanged, which casts the target to the matching screen.
 * For the first-name, last-name and company fields, it clears that field's error, stores the H0
 * result in the view model and refreshes hasContentLiveData. The search branch toggles the reset
 * button and schedules a search only when the query changed.
 */
package com.rennotor.ringover.ui.contacts;

import android.view.c_2;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.g4_2;

import com.rennotor.appcore.sipmanager.SipManager;
import com.rennotor.ringover.AppUtils;

import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.rxjava3.functions.Consumer;

import databinding.AddEditContactBinding;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Loggers;

public final class ContactsTextWatcher implements Consumer {
    public final int kind;
    public final Object target;

    /**
     * obj must be the screen type that kind selects, or the cast in handleTextChanged throws
     * ClassCastException.
     */
    public ContactsTextWatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public final void handleTextChanged(CharSequence charSequence) {
        switch (this.kind) {
            case 0:
                {
                    // Each branch throws on a null item before it uses the item.
                    Intrinsics.checkNotNullParameter(charSequence, "it");
                    NewAddEditContactActivity activity = (NewAddEditContactActivity) this.target;
                    // Kind 0 ignores the text itself and only recomputes isInputFilled() for the
                    // activity, passing the result to isInputFilledLiveData.i.
                    activity.isInputFilledLiveData.i(activity.isInputFilled());
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(charSequence, "it");
                    NewAddEditContactActivity activity = (NewAddEditContactActivity) this.target;
                    AddEditContactBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.firstNameLayout).setError(null);
                    // The view model receives the string produced by H0, not the raw input.
                    activity.getViewModel().setFirstName(kotlin.text.n_2.H0(charSequence.toString()).toString());
                    // Recomputed after each name or company change, so hasContentLiveData follows
                    // the latest input.
                    activity.hasContentLiveData.i(activity.hasContent());
                    return;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(charSequence, "it");
                    NewAddEditContactActivity activity = (NewAddEditContactActivity) this.target;
                    AddEditContactBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.lastNameLayout).setError(null);
                    activity.getViewModel().setLastName(kotlin.text.n_2.H0(charSequence.toString()).toString());
                    activity.hasContentLiveData.i(activity.hasContent());
                    return;
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter(charSequence, "it");
                    NewAddEditContactActivity activity = (NewAddEditContactActivity) this.target;
                    AddEditContactBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding.companyLayout).setError(null);
                    activity.getViewModel().setCompany(kotlin.text.n_2.H0(charSequence.toString()).toString());
                    activity.hasContentLiveData.i(activity.hasContent());
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(charSequence, "it");
                    ContactsFragment contactsFragment = (ContactsFragment) this.target;
                    g4_2 fragmentBinding = contactsFragment.binding;
                    if (fragmentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Binding field n is the button that is null-checked under the label
                    // resetSearch. c_2.n is then called with it and with whether H0 of the raw
                    // text is non-empty.
                    AppCompatImageButton resetSearch = (AppCompatImageButton) fragmentBinding.n;
                    Intrinsics.checkNotNullExpressionValue(resetSearch, "resetSearch");
                    c_2.n(resetSearch, kotlin.text.n_2.H0(charSequence).length() > 0);
                    String query = kotlin.text.n_2.H0(charSequence.toString()).toString();
                    // Only a changed query is logged and searched, so repeated emissions of the
                    // same text do nothing beyond the button update.
                    if (!Intrinsics.areEqual(query, contactsFragment.searchQuery)) {
                        Loggers.multiLogger.log(AppUtils.concatCharSequence("textChanges => edtSearchContact: ", charSequence));
                        // The query is stored before searchAfterDelay is called, so a later
                        // emission equal to it is skipped by the check above.
                        contactsFragment.searchQuery = query;
                        contactsFragment.searchAfterDelay(query);
                    }
                    return;
                }
        }
    }

    @Override
    public final void accept(Object obj) {
        // Every kind takes the same path, so accept only casts the item to CharSequence. An item
        // of any other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                handleTextChanged((CharSequence) obj);
                return;
            case 1:
                handleTextChanged((CharSequence) obj);
                return;
            case 2:
                handleTextChanged((CharSequence) obj);
                return;
            case 3:
                handleTextChanged((CharSequence) obj);
                return;
            default:
                handleTextChanged((CharSequence) obj);
                return;
        }
    }
}
