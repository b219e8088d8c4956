/*
 * Handles the keyboard search action for four contact-search screens through one listener class,
 * with kind choosing the screen: 0 is ContactsFragment, 1 the external conversation chooser, 2 the
 * internal conversation chooser, and any other value ChooseContactBottomSheet. On the search
 * action, each branch reads the owner's search text, passes it through kotlin.text.n_2.H0, logs it
 * and hands it to that screen's view model through updateFilter(query, false). The owner must be
 * the type its kind expects, or the cast throws ClassCastException.
 */
package com.rennotor.ringover.ui.contacts;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.g4_2;
import androidx.fragment.app.Fragment;

import com.rennotor.ringover.ui.conversations.external.ConversationExternalChooseContactBottomSheet;
import com.rennotor.ringover.ui.conversations.internal.ConversationInternalChooseContactBottomSheet;
import com.rennotor.ringover.ui.dialogs.ChooseContactBottomSheet;

import app.binding.ChooseContactBinding;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Loggers;

public final class ContactsEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Fragment owner;

    /**
     * kind and fragment must be paired correctly, because the cast in onEditorAction depends on
     * the pairing made here.
     */
    public ContactsEditorActionListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = true;
        switch (this.kind) {
            case 0:
                {
                    ContactsFragment contactsFragment = (ContactsFragment) this.owner;
                    int defaultIndex = ContactsFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(contactsFragment, "this$0");
                    // 3 is EditorInfo.IME_ACTION_SEARCH
                    if (actionId == 3) {
                        g4_2 fragmentBinding = contactsFragment.binding;
                        if (fragmentBinding == null) {
                            // Throws when the binding was never assigned, for example before the
                            // view exists. The throw null that follows is unreachable and only
                            // ends the branch for Java's flow analysis.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // String.valueOf turns a null text into the four-letter string null before
                        // it reaches H0.
                        String query = kotlin.text.n_2.H0(String.valueOf(((AppCompatEditText) fragmentBinding.m).getText())).toString();
                        Loggers.multiLogger.log("setOnEditorActionListener => search: ".concat(query));
                        // The fragment's own getViewModel supplies the target here, while branches
                        // 1 and 2 look theirs up through Koin.
                        contactsFragment.getViewModel().updateFilter(query, false);
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 1:
                {
                    ConversationExternalChooseContactBottomSheet externalSheet = (ConversationExternalChooseContactBottomSheet) this.owner;
                    int requestCode = ConversationExternalChooseContactBottomSheet.requestCode;
                    Intrinsics.checkNotNullParameter(externalSheet, "this$0");
                    if (actionId == 3) {
                        ChooseContactBinding chooseContactBinding = externalSheet.binding;
                        if (chooseContactBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String query = kotlin.text.n_2.H0(String.valueOf(chooseContactBinding.searchEditText.getText())).toString();
                        Loggers.multiLogger.log("setOnEditorActionListener => search: ".concat(query));
                        // ViewModelCompat.getViewModel resolves a ContactsListViewModel2 through
                        // Koin for this sheet on every search.
                        ViewModelCompat.getViewModel(externalSheet, ContactsListViewModel2.class).updateFilter(query, false);
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 2:
                {
                    ConversationInternalChooseContactBottomSheet internalSheet = (ConversationInternalChooseContactBottomSheet) this.owner;
                    int initialPosition = ConversationInternalChooseContactBottomSheet.INITIAL_POSITION;
                    Intrinsics.checkNotNullParameter(internalSheet, "this$0");
                    if (actionId == 3) {
                        // Unlike the other branches, this binding is created again on each search
                        // from requireView(), which throws IllegalStateException if the sheet has
                        // no view yet.
                        ChooseContactBinding chooseContactBinding = ChooseContactBinding.bind(internalSheet.requireView());
                        if (chooseContactBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String query = kotlin.text.n_2.H0(String.valueOf(chooseContactBinding.searchEditText.getText())).toString();
                        Loggers.multiLogger.log("setOnEditorActionListener => search: ".concat(query));
                        ViewModelCompat.getViewModel(internalSheet, ContactsListViewModel2.class).updateFilter(query, false);
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            default:
                {
                    // Fallback branch for every kind other than 0, 1 and 2.
                    ChooseContactBottomSheet chooseContactBottomSheet = (ChooseContactBottomSheet) this.owner;
                    int defaultIndex = ChooseContactBottomSheet.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(chooseContactBottomSheet, "this$0");
                    if (actionId == 3) {
                        ChooseContactBinding chooseContactBinding = chooseContactBottomSheet.binding;
                        if (chooseContactBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String query = kotlin.text.n_2.H0(String.valueOf(chooseContactBinding.searchEditText.getText())).toString();
                        Loggers.multiLogger.log("setOnEditorActionListener => search: ".concat(query));
                        // Filters through the sheet's getContactsViewModel rather than a Koin
                        // lookup.
                        chooseContactBottomSheet.getContactsViewModel().updateFilter(query, false);
                    } else {
                        handled = false;
                    }
                    return handled;
                }
        }
    }
}
