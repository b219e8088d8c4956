/*
 * Reacts to each text change in the settings search field. It shows the reset button only while
 * the text is non-empty. When the text differs from the fragment's stored searchText, it logs the
 * text and stores it. Non-empty text then starts a search through a launched
 * SettingsFragment$onViewCreated$3$1 job, and empty text sends a null search to the view model.
 */
package com.rennotor.ringover.ui.account.settings;

import androidx.appcompat.widget.AppCompatImageButton;

import com.rennotor.appcore.sipmanager.SipManager;
import com.rennotor.ringover.AppUtils;

import io.reactivex.rxjava3.functions.Consumer;

import app.logging.Loggers;
import com.rennotor.ringover.databinding.FragmentSettingsNewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextConsumer implements Consumer {

    public final SettingsFragment fragment;

    @Override
    public final void accept(Object obj) {
        SettingsFragment settingsFragment = this.fragment;
        Intrinsics.checkNotNullParameter((CharSequence) obj, "it");
        String newText = ((CharSequence) obj).toString();
        FragmentSettingsNewBinding shapeAppearanceBuilder = settingsFragment.binding;
        // The fragment's binding must be set before any text arrives, or an uninitialized-property
        // exception is thrown here.
        if (shapeAppearanceBuilder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageButton resetSearch = (AppCompatImageButton) shapeAppearanceBuilder.settingsAppbarContainer.searchActions.resetSearch;
        Intrinsics.checkNotNullExpressionValue(resetSearch, "resetSearch");
        android.view.c_2.n(resetSearch, newText.length() > 0);
        // Repeated emissions of the same text are ignored, so an unchanged value triggers no log,
        // store or search.
        if (!Intrinsics.areEqual(newText, settingsFragment.searchText)) {
            Loggers.multiLogger.log(AppUtils.concatCharSequence("Search item edtSearch => textChanges: ", (CharSequence) obj));
            settingsFragment.searchText = newText;
            if (newText.length() != 0) {
                SipManager.launch(settingsFragment, new SettingsFragment$onViewCreated$3$1(newText, settingsFragment, null));
            } else {
                // Null here, not an empty string, is what the view model treats as no search.
                settingsFragment.getViewModel().searchSettings(null);
            }
        }
    }

    public SearchTextConsumer(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }
}
