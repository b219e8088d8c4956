/*
 * Reacts to search text changes for either the choose-contact bottom sheet or the internal
 * conversations fragment, chosen by sourceType. For each event it updates the owner's reset
 * button. When the processed text differs from the owner's lastSearchText, it records the text and
 * starts the owner's search job through SipManager.launch. sourceType must match the owner's real
 * type, because each branch casts owner.
 */
package com.rennotor.ringover.ui.conversations.internal;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;

import com.rennotor.appcore.sipmanager.SipManager;

import app.binding.ChooseContactBinding;

import io.reactivex.rxjava3.functions.Consumer;

import e7.Intrinsics;

import fb.AppBarBinding;

import app.logging.Loggers;

import com.rennotor.ringover.AppUtils;

import kotlin.text.n_2;

public final class SearchTextWatcherConsumer implements Consumer {

    // 0: the choose-contact bottom sheet, any other value: the internal conversations fragment
    public final int sourceType;
    public final Fragment owner;

    public SearchTextWatcherConsumer(Fragment owner, int sourceType) {
        this.sourceType = sourceType;
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        // Both cases do the same thing; the choice of owner is made in onTextChanged.
        switch (sourceType) {
            case 0:
                onTextChanged((CharSequence) o);
                break;
            default:
                onTextChanged((CharSequence) o);
                break;
        }
    }

    public final void onTextChanged(CharSequence it) {
        switch (sourceType) {
            case 0:
                acceptSheetSearch(it);
                break;
            default:
                acceptFragmentSearch(it);
                break;
        }
    }

    private void acceptSheetSearch(CharSequence it) {
        Intrinsics.l(it,"it");
        // A sourceType of 0 with any other owner type ends in a ClassCastException here.
        ConversationInternalChooseContactBottomSheet viewModel = (ConversationInternalChooseContactBottomSheet) owner;
        ChooseContactBinding chooseContactBinding = viewModel.binding;
        // If the sheet's binding is null, the event ends in an exception.
        if (chooseContactBinding == null) {
            Intrinsics.J("binding");
            throw null;
        }
        AppCompatImageButton resetSearch = chooseContactBinding.resetSearch;
        Intrinsics.k(resetSearch, "resetSearch");
        // The reset button is updated with a flag that is true only when the processed text is not
        // empty.
        android.view.c_2.n(resetSearch, n_2.H0(it).length() > 0);
        String searchText = n_2.H0(it.toString()).toString();
        // Events whose processed text equals the last one start no new search; for example, two
        // events that both give "ab" launch one job.
        if (!Intrinsics.b(searchText, viewModel.lastSearchText)) {
            Loggers.multiLogger.log(AppUtils.concatCharSequence("textChanges => edtSearchContact: ", it));
            // Stored before launching, so a repeat of the same text is filtered even while the job
            // runs.
            viewModel.lastSearchText = searchText;
            SipManager.launch(viewModel, new ConversationInternalChooseContactBottomSheet$onViewCreated$2$1(searchText, viewModel, it,null));
        }
    }

    private void acceptFragmentSearch(CharSequence it) {
        Intrinsics.l(it,"it");
        // Any sourceType other than 0 must come with a ConversationsInternalFragment owner.
        ConversationsInternalFragment viewModel = (ConversationsInternalFragment) owner;
        AppBarBinding binding = viewModel.binding;
        if (binding == null) {
            Intrinsics.J("binding");
            throw null;
        }
        AppCompatImageButton resetSearch = (AppCompatImageButton) binding.resetSearch;
        Intrinsics.k(resetSearch, "resetSearch");
        android.view.c_2.n(resetSearch, n_2.H0(it).length() > 0);
        String searchText = n_2.H0(it.toString()).toString();
        // Same filtering as the sheet branch, checked against the fragment's own lastSearchText.
        if (!Intrinsics.b(searchText, viewModel.lastSearchText)) {
            Loggers.multiLogger.log(AppUtils.concatCharSequence("textChanges => edtSearchContact: ", it));
            viewModel.lastSearchText = searchText;
            SipManager.launch(viewModel, new ConversationsInternalFragment$onViewCreated$2$1(searchText, viewModel, it,null));
        }
    }
}
