/*
 * Dispatches popup menu choices on the call log detail screen by menu item id. Call-with builds an
 * out-number bottom sheet from the output numbers of the call log business object. It sets a
 * callback on the sheet that refers back to the activity and passes the sheet with the support
 * fragment manager to F. Delete, block and export-transcription each forward to the matching view
 * model method.
 */
package com.rennotor.ringover.ui.calllogs;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentManager;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.dialogs.ChooseOutNumberBottomSheetDialog;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PopupMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final CallLogDetailActivity activity;

    public PopupMenuItemClickListener(CallLogDetailActivity callLogDetailActivity) {
        this.activity = callLogDetailActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int requestCode = CallLogDetailActivity.REQUEST_CODE;
        CallLogDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.call_with) {
            int dialogRequestCode = ChooseOutNumberBottomSheetDialog.INITIAL_VALUE;
            ArrayList outNumbers = activity.getCallLogBusiness().getOutputNumbers();
            Intrinsics.checkNotNullParameter(outNumbers, "outNumbers");
            ChooseOutNumberBottomSheetDialog chooseOutNumberBottomSheetDialog = new ChooseOutNumberBottomSheetDialog(outNumbers, false, false);
            chooseOutNumberBottomSheetDialog.valueCallback = new CallLogDetailActivityOutNumberListener(activity);
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            com.bumptech.glide.d_2.F(supportFragmentManager, chooseOutNumberBottomSheetDialog);
        } else if (itemId == R.id.delete) {
            activity.getViewModel().onDeleteCallLogClick();
        } else if (itemId == R.id.block_number) {
            // Blocking is skipped for anonymous call logs, so the click is consumed with no
            // effect.
            if (!activity.isAnonymous) {
                activity.getViewModel().onBlockCallNumberClick();
            }
        } else if (itemId == R.id.export_transcription) {
            activity.getViewModel().onExportTranscriptionClick();
        }
        // Returns true for every item, unknown ids included, which marks the click as handled.
        return true;
    }
}
