/*
 * Each emitted search text updates the close button's visibility. When the derived query differs
 * from the fragment's stored searchQuery, the query is stored and searchAfterDelay is launched
 * through SipManager. The fragment's binding must be set before texts arrive, or the handler
 * throws.
 */
package com.rennotor.ringover.ui.dialogs;

import android.view.c_2;
import androidx.appcompat.widget.AppCompatImageButton;
import com.rennotor.appcore.sipmanager.SipManager;
import com.rennotor.ringover.AppUtils;
import io.reactivex.rxjava3.functions.Consumer;
import app.logging.Loggers;
import e7.Intrinsics;
import dialogbindings.ChooseIvrsDialogBinding;

/**
 * The IVR sheet's search text handler (kind 2 of SearchTextWatcher, which hands it on here): the
 * close button shows while the trimmed text is non-empty, and a changed query starts the delayed
 * IVR search.
 */
public final class IvrSearchWatcher implements Consumer {
	public final ChooseIvrsDialog fragment;

	public IvrSearchWatcher(ChooseIvrsDialog fragment) {
		this.fragment = fragment;
	}

	@Override
	public void accept(Object o) {
		// Each emitted value is cast to CharSequence, so a value of another type fails with
		// ClassCastException.
		handleText((CharSequence) o);
	}

	public final void handleText(CharSequence text) {
				ChooseIvrsDialog fragment = this.fragment;
				Intrinsics.l(text, "it");
				ChooseIvrsDialogBinding binding1 = fragment.binding;
				if (binding1 == null) {
					Intrinsics.J("binding");
					// throw null raises a NullPointerException, so the method ends here even if
					// the call above returns.
					throw null;
				}
				AppCompatImageButton closeSearch = (AppCompatImageButton) binding1.closeSearch;
				Intrinsics.k(closeSearch, "closeSearch");
				// Here the visible control is closeSearch rather than a reset button.
				c_2.n(closeSearch, kotlin.text.n_2.H0(text).length() > 0);
				String filteredText = kotlin.text.n_2.H0(text.toString()).toString();
				String filteredQuery = filteredText;

				if (!Intrinsics.b(filteredQuery, fragment.searchQuery)) {
					Loggers.multiLogger.info(AppUtils.concatCharSequence("Search item edtSearch => textChanges: ", text));
					// Stored before launching, so later texts are checked against this query
					// rather than the previous one.
					fragment.searchQuery = filteredQuery;

					// The lambda passes both the derived query and the raw text on to
					// searchAfterDelay.
					SipManager.launch(fragment, (scope, continuation) -> SearchAfterDelayKt.searchAfterDelay(fragment, filteredQuery, text, continuation));
				}
				return;

	}
}
