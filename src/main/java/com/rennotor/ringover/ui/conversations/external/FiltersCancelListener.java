package com.rennotor.ringover.ui.conversations.external;

import android.content.DialogInterface;
import com.rennotor.ringover.ui.account.groups.ActivityCompanion;

/**
 * Forwards a dialog cancel on the filters screen to the view model.
 */
public final class FiltersCancelListener implements DialogInterface.OnCancelListener {
    public final int type;
    public final ConversationsExternalFiltersActivity activity;

    public FiltersCancelListener(ConversationsExternalFiltersActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        ConversationsExternalFiltersActivity activity = this.activity;
        // Both branches call onDialogCancelled, so the type makes no difference.
        switch (this.type) {
            case 0: {
                ActivityCompanion companion = ConversationsExternalFiltersActivity.Companion;
                activity.getViewModel().onDialogCancelled();
                return;
            }
            default: {
                ActivityCompanion companion = ConversationsExternalFiltersActivity.Companion;
                activity.getViewModel().onDialogCancelled();
                return;
            }
        }
    }
}
