/*
 * Selection listener that stores the filters activity and an integer menu code, both given at
 * construction and kept in public final fields.
 */
package com.rennotor.ringover.ui.conversations.external;

import com.rennotor.ringover.ui.dialogs.SelectionListener;

public final class ConversationsExternalFiltersDialogListener implements SelectionListener {

    public final int menu;
    public final ConversationsExternalFiltersActivity activity;

    public ConversationsExternalFiltersDialogListener(ConversationsExternalFiltersActivity activity, int menu) {
        this.menu = menu;
        this.activity = activity;
    }
}
