/*
 * RxJava Consumer that handles each search text value coming from a
 * SelectTeamUserGroupsBottomSheet. It first passes the sheet's resetSearch button, together with
 * whether the text after kotlin.text.n_2.H0 has any characters, to android.view.c_2.n. Only when
 * the processed text differs from sheet.lastSearchText does it log, store the new text and start
 * SelectTeamUserGroupsBottomSheet$onViewCreated$3$1 through SipManager.launch.
 */
package com.rennotor.ringover.ui.account.groups;

import androidx.appcompat.widget.AppCompatImageButton;

import com.rennotor.appcore.sipmanager.SipManager;
import com.rennotor.ringover.AppUtils;

import io.reactivex.rxjava3.functions.Consumer;
import app.logging.Loggers;
import e7.Intrinsics;

public final class SearchTextWatcher implements Consumer {
    public final SelectTeamUserGroupsBottomSheet sheet;

    public SearchTextWatcher(SelectTeamUserGroupsBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void accept(Object o) {
        CharSequence it = (CharSequence) o;
        Intrinsics.l(it, "it");
        SelectTeamUserGroupsBottomSheet sheet = this.sheet;
        com.rennotor.ringover.databinding.SelectTeamUserGroupsBottomSheetBinding sheetBinding = sheet.binding;
        if (sheetBinding == null) {
            Intrinsics.J("binding");
            throw null;
        }

        AppCompatImageButton resetSearch = (AppCompatImageButton) sheetBinding.resetSearch;
        Intrinsics.k(resetSearch, "resetSearch");
        android.view.c_2.n(resetSearch, kotlin.text.n_2.H0(it).length() > 0);
        String itAsString = kotlin.text.n_2.H0(it.toString()).toString();
        if (!Intrinsics.areEqual(itAsString, sheet.lastSearchText)) {
            Loggers.multiLogger.debug(AppUtils.concatCharSequence("textChanges => edtSearchContact: ", it));
            // lastSearchText is updated before the launch, so the same text arriving twice, say
            // "ab" and then "ab", starts only one search.
            sheet.lastSearchText = itAsString;
            SipManager.launch(sheet, new SelectTeamUserGroupsBottomSheet$onViewCreated$3$1(itAsString, sheet, it, null));
        }

    }
}
