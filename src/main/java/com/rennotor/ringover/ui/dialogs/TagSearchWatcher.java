/*
 * Mirrors the IVR watcher for the tag sheet. Each emitted text updates the close button, and a
 * query that differs from owner.searchQuery is stored and handed to searchTagsAfterDelay through
 * SipManager. The binding, typed ChooseIvrsDialogBinding here, must be set before texts arrive.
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
 * The tag sheet's search text handler (kind 3 of SearchTextWatcher, which hands it on here): the
 * close button shows while the trimmed text is non-empty, and a changed query starts the delayed
 * tag search.
 */
public final class TagSearchWatcher implements Consumer {
	public final ChooseTagsDialog owner;

	public TagSearchWatcher(ChooseTagsDialog owner) {
		this.owner = owner;
	}

	@Override
	public void accept(Object o) {
		// Values are cast to CharSequence, so the stream must emit text.
		handleText((CharSequence) o);
	}

	public final void handleText(CharSequence text) {
				ChooseTagsDialog owner = this.owner;

				Intrinsics.l(text, "it");
				ChooseIvrsDialogBinding binding =
						owner.binding;
				// Same flow as kind 2, with the null check inverted; a missing binding still
				// throws.
				if (binding != null) {
					AppCompatImageButton closeSearch = (AppCompatImageButton) binding.closeSearch;
					Intrinsics.k(closeSearch, "closeSearch");
					c_2.n(closeSearch, kotlin.text.n_2.H0(text).length() > 0);
					String filteredText = kotlin.text.n_2.H0(text.toString()).toString();
					String filteredQuery = filteredText;
					if (!Intrinsics.b(filteredQuery, owner.searchQuery)) {
						// Logged at info level with the raw text, before the query is stored.
						Loggers.multiLogger.info(AppUtils.concatCharSequence("Search tag edtSearch => textChanges: ", text));
						// Stored first, so later texts are checked against the new query.
						owner.searchQuery = filteredQuery;
						// searchTagsAfterDelay takes the query first, then the owner and the raw
						// text, which is a different order from the IVR variant.
						SipManager.launch(owner, (scope, continuation) -> ChooseTagsDialogOnViewCreated21Kt.searchTagsAfterDelay(filteredQuery, owner, text, continuation));
					}
				} else {
					Intrinsics.J("binding");
					throw null;
				}
	}
}
