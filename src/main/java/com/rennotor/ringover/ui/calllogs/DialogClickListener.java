/*
 * Handles dialog button clicks on call-log screens, choosing the action by type and casting the
 * held fragment to match. Type 0 reloads the call log through the info fragment's shared view
 * model. Type 1 clears the filters on the info fragment's view model. Any other type opens the
 * system notification settings for this app from the call logs fragment. Each branch dismisses the
 * dialog, except the last one when the application instance is null, where it throws instead.
 */
package com.rennotor.ringover.ui.calllogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.rennotor.ringover.MainApplication;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int type;

    /**
     * Must be a CallLogDetailsInfoFragment for types 0 and 1 and a CallLogsFragment for any other
     * type. A mismatch throws ClassCastException on click.
     */
    public final Fragment fragment;

    public DialogClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                CallLogDetailsInfoFragment infoFragment = (CallLogDetailsInfoFragment) this.fragment;
                Intrinsics.checkNotNullParameter(infoFragment, "this$0");
                // Dismisses first, then reloads the call log when the shared view model holds its
                // call id; with none, the dialog just closes.
                dialogInterface.dismiss();
                int defaultPosition = CallLogDetailsInfoFragment.defaultPosition;
                CallFlowStateViewModel sharedViewModel = infoFragment.getSharedViewModel();
                String callId = sharedViewModel.getCallId();
                if (callId != null) {
                    sharedViewModel.getCallLogByCallId(callId);
                    return;
                }
                return;
            case 1:
                CallLogDetailsInfoFragment infoFragment2 = (CallLogDetailsInfoFragment) this.fragment;
                Intrinsics.checkNotNullParameter(infoFragment2, "this$0");
                int defaultPosition2 = CallLogDetailsInfoFragment.defaultPosition;
                infoFragment2.getViewModel().clearFilters();
                dialogInterface.dismiss();
                return;
            default:
                CallLogsFragment callLogsFragment = (CallLogsFragment) this.fragment;
                int initialPage = CallLogsFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(callLogsFragment, "this$0");
                // The settings intent carries this app's package name, taken from the application
                // instance, as the APP_PACKAGE extra.
                Intent addFlags = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(268435456);
                WeakReference currentActivity = MainApplication.currentActivity;
                Context instance = MainApplication.Companion.getInstance();
                if (instance != null) {
                    callLogsFragment.startActivity(addFlags.putExtra("android.provider.extra.APP_PACKAGE", instance.getPackageName()));
                    dialogInterface.dismiss();
                    return;
                } else {
                    // Reached when MainApplication has no instance. The dialog then stays open,
                    // because dismiss is never called on this path.
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
        }
    }
}
