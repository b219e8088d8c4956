/*
 * Reacts to edits of the search field. The phone number formatting of the base class runs first,
 * then the clear button is updated from the edited text. A changed query is logged and starts a
 * delayed search launched on the fragment.
 */
package com.rennotor.ringover.ui.components;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;

import androidx.appcompat.widget.AppCompatImageButton;

import com.rennotor.appcore.sipmanager.SipManager;

import app.logging.Loggers;

public final class SearchQueryWatcher extends PhoneNumberFormattingTextWatcher {
    public final SearchContactFragment fragment;
    /**
     * Text of the last query that started a search; each new edit is compared with it.
     */
    public String lastQuery = "";

    public SearchQueryWatcher(SearchContactFragment searchContactFragment, String str) {
        super(str);
        this.fragment = searchContactFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The superclass runs first, so the text read below has already been formatted as a phone
        // number.
        super.afterTextChanged(editable);
        SearchContactFragment searchContactFragment = this.fragment;
        android.support.v4.media.o_2 binding = searchContactFragment.binding;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) binding.g;
        android.view.c_2.n(appCompatImageButton, kotlin.text.n_2.H0(editable).length() > 0);
        String query = editable.toString();
        // Text equal to the last searched query returns here, so a repeated callback with the same
        // text starts no second search.
        if (query.equals(this.lastQuery)) {
            return;
        }
        Loggers.multiLogger.log("textChanges => edtSearch: " + editable);
        // lastQuery is updated before the launch, so the next callback compares against this query
        // even while its search is still pending.
        this.lastQuery = query;
        SipManager.launch(searchContactFragment, (scope, continuation) -> SearchAfterDelayKt.searchAfterDelay(query, this, searchContactFragment, continuation));
    }
}
