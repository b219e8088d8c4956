/*
 * Derives filteredText once from each emitted text and uses it for both the reset button's
 * visibility and the query. A query that differs from the fragment's searchQuery is stored, then
 * filtered at once or through searchTimeZonesAfterDelay launched by SipManager. The binding must
 * be set before texts arrive.
 */
package com.rennotor.ringover.ui.dialogs;

import android.view.c_2;
import androidx.appcompat.widget.AppCompatImageButton;
import com.rennotor.appcore.sipmanager.SipManager;
import com.rennotor.ringover.AppUtils;
import io.reactivex.rxjava3.functions.Consumer;
import app.logging.Loggers;
import e7.Intrinsics;
import app.support.ChannelInternalNumberItemBinding;
import app.support.SearchBarBinding;

/**
 * The time-zone sheet's search text handler (kind 4 of SearchTextWatcher, which hands it on here):
 * the reset button shows while the trimmed text is non-empty, and a changed query filters the zones
 * (at once when emptied, else after a pause).
 */
public final class TimeZoneSearchWatcher implements Consumer {
	public final ChooseTimeZoneBottomSheetDialog fragment;

	public TimeZoneSearchWatcher(ChooseTimeZoneBottomSheetDialog fragment) {
		this.fragment = fragment;
	}

	@Override
	public void accept(Object o) {
		// Emitted values are cast to CharSequence, so anything else fails with ClassCastException.
		handleText((CharSequence) o);
	}

	public final void handleText(CharSequence text) {
				Intrinsics.l(text, "it");
				String filteredText = kotlin.text.n_2.H0(text.toString()).toString();
				ChooseTimeZoneBottomSheetDialog fragment = this.fragment;
				ChannelInternalNumberItemBinding binding1 = fragment.binding;
				if (binding1 == null) {
					Intrinsics.J("binding");
					// throw null raises a NullPointerException, ending the method even if the call
					// above returns.
					throw null;
				}
				SearchBarBinding binding2 = (SearchBarBinding) binding1.searchBar;
				AppCompatImageButton resetButton = (AppCompatImageButton) binding2.resetSearch;
				Intrinsics.k(resetButton, "resetSearch");
				// Unlike the IVR and tag watchers, visibility here comes from the same
				// filteredText that becomes the query.
				c_2.n(resetButton, filteredText.length() > 0);
				fragment = this.fragment;
				if (!Intrinsics.b(filteredText, fragment.searchQuery)) {
					// Logged at debug level, unlike the other sheets' watchers.
					Loggers.multiLogger.debug(AppUtils.concatCharSequence("Search item edtSearch => textChanges: ", text));
					fragment.searchQuery = filteredText;
					// Clearing the search resets the list with a null query synchronously.
					if (filteredText.length() == 0) {
						ChooseTimeZoneBottomSheetDialog.searchTimeZones(fragment, (String) null);
					} else {
						// Only the query and the fragment reach the delayed search, and the raw
						// text is not passed on.
						SipManager.launch(fragment, (scope, continuation) -> ChooseTimeZoneBottomSheetDialogOnViewCreated21Kt.searchTimeZonesAfterDelay(filteredText, this.fragment, continuation));
					}
				}
				return;
	}
}
