/*
 * Handles a long press on a call log row. It reads the row index from the view tag, looks up that
 * log in the fragment's callLogs and, unless the log is an anonymous inbound call, picks the
 * counterpart number by direction. If the log has a contact or that number, it opens a
 * CallLogActionsDialog whose callback is a CallLogStateHandler for the same fragment and log;
 * otherwise it shows a toast. Nothing happens while the fragment is not added, and the press is
 * reported as consumed either way.
 */
package com.rennotor.ringover.ui.calllogs;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.MainApplication;
import com.rennotor.ringover.R;

import e7.Intrinsics;
import utils.ToastUtils;

import java.lang.ref.WeakReference;

import kotlin.NoWhenBranchMatchedException;

public final class CallLogLongClickListener implements View.OnLongClickListener {
    public final CallLogsFragment fragment;

    public CallLogLongClickListener(CallLogsFragment callLogsFragment) {
        this.fragment = callLogsFragment;
    }

    public final boolean onLongClick(View view) {
        CallLogsFragment callLogsFragment = this.fragment;
        int i = CallLogsFragment.INITIAL_PAGE;
        Intrinsics.l(callLogsFragment, "this$0");
        // requireContext and getChildFragmentManager below need the fragment to be added, so a
        // press arriving after detach does nothing.
        if (callLogsFragment.isAdded()) {
            // The tag must hold the row's decimal position in callLogs; a tag that is not numeric
            // throws NumberFormatException.
            RingoverApiResponse.CallLogResponse callLogResponse = (RingoverApiResponse.CallLogResponse) callLogsFragment.callLogs.get(Integer.parseInt(view.getTag().toString()));
            Intrinsics.k(callLogResponse, "get(...)");
            RingoverApiResponse.CallLogResponse callLog = callLogResponse;
            // Anonymous inbound calls get neither a dialog nor a toast, while an anonymous
            // outbound call still goes on.
            if (!callLog.isAnonymous() || callLog.getDirection() != RingoverApiResponse.CallLogResponse.CallLogDirection.Inbound) {
                RingoverApiResponse.PhoneNumberFormatResponse phoneNumberFormatResponse;
                // Inbound uses the from number and outbound the to number; any other direction
                // throws NoWhenBranchMatchedException.
                switch (callLog.getDirection()) {
                    case Inbound:
                        phoneNumberFormatResponse = callLog.getFrom();
                        break;
                    case Outbound:
                        phoneNumberFormatResponse = callLog.getTo();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                if (callLog.getContact() != null || phoneNumberFormatResponse != null) {
                    CallLogActionsDialog callLogActionsDialog = new CallLogActionsDialog(callLog);
                    callLogActionsDialog.callback = new CallLogStateHandler(callLogsFragment, callLog);
                    FragmentManager childFragmentManager = callLogsFragment.getChildFragmentManager();
                    Intrinsics.k(childFragmentManager, "getChildFragmentManager(...)");
                    com.bumptech.glide.d_2.F(childFragmentManager, callLogActionsDialog);
                } else {
                    WeakReference weakReference = MainApplication.currentActivity;
                    Context context = callLogsFragment.requireContext();
                    Intrinsics.k(context, "requireContext(...)");
                    String string = callLogsFragment.getString(R.string.exception_call_log_contact_null);
                    Intrinsics.k(string, "getString(...)");
                    ToastUtils.show(context, string);
                }
            }
        }
        // True on every returning path, including the guarded and toast cases.
        return true;
    }
}
