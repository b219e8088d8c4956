/*
 * RxJava consumer for text changes in the detail fragment's search field. It shows resetSearch
 * only while text is present and ignores text equal to the stored query. Empty text clears the
 * number filter; other text is passed to SipManager.launch in a block that calls searchAfterDelay
 * with it. The fragment's hasPendingRefresh and searchText are shared state: a pending refresh
 * consumes exactly one event and resets searchText to empty without searching.
 */
package com.rennotor.ringover.ui.calllogs;

import androidx.appcompat.widget.AppCompatImageButton;

import com.rennotor.appcore.sipmanager.SipManager;
import com.rennotor.ringover.AppUtils;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Loggers;

import app.binding.CallLogDetailsBinding;

public final class SearchQueryListener implements Consumer {
    public final CallLogDetailsInfoFragment fragment;

    public SearchQueryListener(CallLogDetailsInfoFragment callLogDetailsInfoFragment) {
        this.fragment = callLogDetailsInfoFragment;
    }

    @Override
    public void accept(Object obj) {
        CharSequence charSequence2 = (CharSequence) obj;
        // A null emission fails here with NullPointerException.
        Intrinsics.checkNotNullParameter(charSequence2, "it");
        CallLogDetailsInfoFragment callLogDetailsInfoFragment = this.fragment;
        // A text change triggered by a pending refresh only clears the stored query
        if (callLogDetailsInfoFragment.hasPendingRefresh) {
            callLogDetailsInfoFragment.hasPendingRefresh = false;
            // Resetting searchText to empty means the next non-empty text differs from it and will
            // be searched.
            callLogDetailsInfoFragment.searchText = "";
            return;
        }
        String text = charSequence2.toString();
        CallLogDetailsBinding callLogDetailsInfoBinding = callLogDetailsInfoFragment.binding;
        if (callLogDetailsInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageButton resetSearch = callLogDetailsInfoBinding.resetSearch;
        Intrinsics.checkNotNullExpressionValue(resetSearch, "resetSearch");
        android.view.c_2.n(resetSearch, text.length() > 0);
        // Compared after the reset button is updated, so the button follows every event even when
        // no search follows.
        if (Intrinsics.areEqual(text, callLogDetailsInfoFragment.searchText)) {
            return;
        }
        Loggers.multiLogger.debug(AppUtils.concatCharSequence("Search item edtSearch => textChanges: ", charSequence2));
        callLogDetailsInfoFragment.searchText = text;
        // Example: deleting the last character gives length 0, so the number filter is set to null
        // instead of searching an empty string.
        if (text.length() == 0) {
            callLogDetailsInfoFragment.getViewModel().setNumberFilter(null);
        } else {
            // The local text is captured by the block, so a later event that changes searchText
            // does not alter this search.
            SipManager.launch(callLogDetailsInfoFragment, (scope, continuation) -> callLogDetailsInfoFragment.searchAfterDelay(text, continuation));
        }
    }
}
