package com.rennotor.ringover.ui.calllogs;

import android.view.View;

/**
 * The action code chooses the button: 0 call, 1 message, 2 copy, and any other value deletes.
 */
public final class CallLogsClickListener implements View.OnClickListener {
    public final int action;
    public final CallLogActionsDialog owner;

    public CallLogsClickListener(CallLogActionsDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CallLogActionsDialog owner = this.owner;
        switch (action) {
            case 0:
                {
                    int initMarker = CallLogActionsDialog.initMarker;
                    owner.getViewModel().onCallClick();
                    return;
                }
            case 1:
                {
                    int initMarker = CallLogActionsDialog.initMarker;
                    owner.getViewModel().onMessageClick();
                    return;
                }
            case 2:
                {
                    int initMarker = CallLogActionsDialog.initMarker;
                    owner.getViewModel().onCopyClick();
                    return;
                }
            // The default branch catches every code above 2, so an unexpected code triggers
            // delete.
            default:
                {
                    int initMarker = CallLogActionsDialog.initMarker;
                    owner.getViewModel().onDeleteClick();
                    return;
                }
        }
    }
}
