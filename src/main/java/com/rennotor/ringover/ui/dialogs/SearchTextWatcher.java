/*
 * Routes each emitted search-bar text to the handler for its host screen, chosen by the kind fixed
 * at construction: 0 the contact chooser, 1 the country number format, 2 IVRs, 3 tags, 4 time
 * zones, and anything else the output-number fragment. The kind 0, kind 1 and default paths set
 * the host's reset button from the trimmed text, store the trimmed query on the host and start
 * filtering through SipManager.launch. Kinds 2 to 4 hand the text to a fresh watcher for each
 * event.
 */
package com.rennotor.ringover.ui.dialogs;

import android.view.c_2;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import app.binding.ChooseContactBinding;
import com.rennotor.appcore.sipmanager.SipManager;
import com.rennotor.ringover.AppUtils;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.text.StringsKt;
import layoutbindings.ChooseNumberTemplateBinding;
import app.logging.Loggers;
import e7.Intrinsics;
import app.support.ChannelInternalNumberItemBinding;
import app.support.SearchBarBinding;
import layoutbinding.ContactDetailsCallLogBinding;
import dialogbindings.ChooseIvrsDialogBinding;

/**
 * Handles search text changes for several dialogs and fragments, selected by kind.
 */
public final class SearchTextWatcher implements Consumer {

	/**
	 * Cast to the fragment type matching kind in handleText; a mismatched pair fails with
	 * ClassCastException on the first event.
	 */
	public final Fragment host;

	public final int kind;

	public SearchTextWatcher(Fragment host, int i) {
		kind = i;
		this.host = host;
	}

	@Override
	public void accept(Object o) {
		// Every branch makes the same call, so behaviour depends only on the switch in handleText;
		// an emitted value that is not a CharSequence fails the cast.
		switch (kind) {
			case 0:
				handleText((CharSequence) o);
				return;
			case 1:
				handleText((CharSequence) o);
				return;
			case 2:
				handleText((CharSequence) o);
				return;
			case 3:
				handleText((CharSequence) o);
				return;
			case 4:
				handleText((CharSequence) o);
				return;
			default:
				handleText((CharSequence) o);
				return;
		}
	}

	public final void handleText(CharSequence text) {
		switch (kind) {
			case 0:
			{
				Intrinsics.l(text, "it");
				ChooseContactBinding binding1 = ((ChooseContactBottomSheet) host).binding;
				ChooseContactBottomSheet fragment;
				// A null binding ends the method through the throw, so the reset button and the
				// stored query are left untouched.
				if (binding1 == null) {
					Intrinsics.J("binding");
					throw null;
				}
				AppCompatImageButton resetButton = binding1.resetSearch;
				Intrinsics.k(resetButton, "resetSearch");
				c_2.n(resetButton, StringsKt.trim(text).length() > 0);
				// The trimmed string is what gets stored and searched; the raw text goes only to
				// the log and to searchDebounced.
				String filteredText1 = StringsKt.trim(text.toString()).toString();
				fragment = (ChooseContactBottomSheet) host;
				if (!Intrinsics.b(filteredText1, fragment.searchQuery)) {
					Loggers.multiLogger.debug(AppUtils.concatCharSequence("textChanges => edtSearchContact: ", text));
					// The query is saved before the coroutine is launched, so the launched search
					// and later events see the new value.
					fragment.searchQuery = filteredText1;

					SipManager.launch(fragment, (scope, continuation) -> SearchDebounceKt.searchDebounced(fragment, filteredText1, text, continuation));
				}
				return;
			}
			case 1:
			{
				Intrinsics.l(text, "it");
				String filteredText1 = StringsKt.trim(text.toString()).toString();
				ChooseCountryNumberFormatBottomSheetDialog fragment;
				ChooseNumberTemplateBinding binding1 = ((ChooseCountryNumberFormatBottomSheetDialog) host).binding;
				if (binding1 == null) {
					Intrinsics.J("binding");
					throw null;
				}
				SearchBarBinding binding2 = (SearchBarBinding) binding1.countryCodeSearchBar;
				AppCompatImageButton resetButton = (AppCompatImageButton) binding2.resetSearch;
				Intrinsics.k(resetButton, "resetSearch");
				c_2.n(resetButton, filteredText1.length() > 0);
				fragment = (ChooseCountryNumberFormatBottomSheetDialog) host;
				if (!Intrinsics.b(filteredText1, fragment.searchText)) {
					Loggers.multiLogger.debug(AppUtils.concatCharSequence("Search item edtSearch => textChanges: ", text));
					fragment.searchText = filteredText1;
					// An empty query resets the country list at once with null instead of
					// launching filtering work.
					if (!(filteredText1.length() == 0)) {
						SipManager.launch(fragment, (scope, continuation) -> { fragment.filterCountries(filteredText1); return kotlin.Unit.INSTANCE; });
					} else {
						fragment.filterCountries(null);
					}
				}
				return;
			}

			case 2:
			{
				// A new watcher is built for every event and none is reused; kinds 3 and 4 work
				// the same way.
				new IvrSearchWatcher((ChooseIvrsDialog) host).handleText(text);
				return;
			}
			case 3:
			{
				new TagSearchWatcher((ChooseTagsDialog) host).handleText(text);
				return;
			}

			case 4:
			{
				new TimeZoneSearchWatcher((ChooseTimeZoneBottomSheetDialog) host).handleText(text);
				return;
			}

			default:
			{
				// Every kind outside 0 to 4 lands here, so such a host must be an
				// OutputNumberFragment.
				OutputNumberFragment searchFragment = (OutputNumberFragment) host;

				Intrinsics.l(text, "it");
				String filteredText = StringsKt.trim(text.toString()).toString();
				ContactDetailsCallLogBinding binding = searchFragment.binding;
				if (binding == null) {
					Intrinsics.J("binding");
					throw null;
				}
				AppCompatImageButton resetButton = (AppCompatImageButton) binding.outputNumberResetSearch;
				Intrinsics.k(resetButton, "outputNumberResetSearch");
				c_2.n(resetButton, filteredText.length() > 0);
				if (!Intrinsics.b(filteredText, searchFragment.searchText)) {
					searchFragment.searchText = filteredText;
					// Unlike kind 0, nothing is logged, and debounceSearch gets only the trimmed
					// text and the fragment.
					SipManager.launch(searchFragment, (scope, continuation) -> DebounceSearchKt.debounceSearch(filteredText, searchFragment, continuation));
				}
				return;
			}
		}
	}
}
