/*
 * Handles one of four buttons in a CallLogActionsDialog by sending the click to the matching
 * action on the dialog's view model. Which button it handles is set by the action code given at
 * construction.
 */
package com.rennotor.ringover.ui.calllogs;

import android.view.View;

/**
 * The action code chooses the button: 0 call, 1 block, 2 delete, and any other value shares.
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
        // The view model is fetched through owner.getViewModel() when the click happens, not when
        // the listener is built, so each click uses the dialog's current view model.
        switch (action) {
            case 0:
                {
                    int initMarker = CallLogActionsDialog.initMarker;
                    owner.getViewModel().clickOnMakeCall();
                    return;
                }
            case 1:
                {
                    int initMarker = CallLogActionsDialog.initMarker;
                    owner.getViewModel().clickOnBlockNumber();
                    return;
                }
            case 2:
                {
                    int initMarker = CallLogActionsDialog.initMarker;
                    owner.getViewModel().clickOnDelete();
                    return;
                }
            // The default branch catches every code above 2, so an unexpected code triggers
            // share.
            default:
                {
                    int initMarker = CallLogActionsDialog.initMarker;
                    owner.getViewModel().clickOnShare();
                    return;
                }
        }
    }
}
