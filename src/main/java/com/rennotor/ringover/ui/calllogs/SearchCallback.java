/*
 * Applies a picked search result to CallLogsFragment: it logs the result, shows the title in the
 * search text, passes the close button to android.view.c_2.p, stores the number as searchQuery and
 * reloads call logs from index 0.
 */
package com.rennotor.ringover.ui.calllogs;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.logging.Logger;

public final class SearchCallback implements ExportResultCallback {

    private final CallLogsFragment fragment;

    public SearchCallback(CallLogsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String title, String number, Long contactId) {
        Logger.INSTANCE.log("onSearch => title: " + title + ", number: " + number);
        ((AppCompatTextView) fragment.binding.callLogsSearchTxt).setText(title);
        AppCompatImageButton closeSearch = (AppCompatImageButton) fragment.binding.closeSearch;
        android.view.c_2.p(closeSearch);
        // The number, not the title, becomes the query; the title is only displayed.
        fragment.searchQuery = number;
        fragment.getCallLogsViewModel().getCallLogs(0, fragment.searchQuery);
    }
}
