/*
 * Handles clicks in several alert dialogs. classId picks the action, and target and argument carry
 * what that action needs; both are cast back to their real types on each click. Case 0 shares a
 * chosen log file from the debug screen, case 1 starts a prepared intent from the call logs, case
 * 2 hands a chosen file-type entry to a callback, and the last two pass a message id to a
 * conversation screen's view model. Each branch dismisses the dialog itself.
 */
package com.rennotor.ringover.ui.account.settings.debug;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.logging.Loggers;

import com.rennotor.ringover.MainApplication;
import com.rennotor.ringover.ui.account.NavigationIntentFactory;
import com.rennotor.ringover.ui.calllogs.CallLogsFragment;
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationMessagesActivity;
import com.rennotor.ringover.ui.conversations.omnichannel.googlereviews.ChannelConversationGoogleReviewsMessagesActivity;

import kotlin.jvm.internal.Intrinsics;

import utils.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import format.MessageFormatter;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Because target and argument are typed as Object, a wrong pairing with classId compiles and
     * only fails at click time with a ClassCastException.
     */
    public final int classId;
    public final Object target;
    public final Object argument;

    public DialogClickListener(int classId, Object target, Object argument) {
        this.classId = classId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int classId = this.classId;
        Object argument = this.argument;
        Object target = this.target;
        switch (classId) {
            case 0: {
                DebugFragment debugFragment = (DebugFragment) target;
                ArrayList arrayList = (ArrayList) argument;
                int classInit = DebugFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(debugFragment, "this$0");
                Intrinsics.checkNotNullParameter(arrayList, "$fileArrayList");
                // which is used as a list index, so this branch expects to be an item-click
                // listener; a button click passes a negative which, and get then throws
                // IndexOutOfBoundsException.
                Object selected = arrayList.get(which);
                Intrinsics.checkNotNullExpressionValue(selected, "get(...)");
                File file = (File) selected;
                Loggers.multiLogger.log(MessageFormatter.concat("Choose => file: ", file.getName()));
                // The authority is the app's package name plus ".provider", and it must match a
                // FileProvider declared for the app, or getUriForFile fails.
                Uri uri = FileProvider.getUriForFile(debugFragment.requireContext(), debugFragment.requireContext().getPackageName() + ".provider", file);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.STREAM", uri);
                Intent createChooser = Intent.createChooser(intent, "Share the file ...");
                // 65536 is PackageManager.MATCH_DEFAULT_ONLY; the query lists the activities the
                // chooser can offer.
                List<ResolveInfo> queryIntentActivities = debugFragment.requireContext().getPackageManager().queryIntentActivities(createChooser, 65536);
                Intrinsics.checkNotNullExpressionValue(queryIntentActivities, "queryIntentActivities(...)");
                Iterator<ResolveInfo> it = queryIntentActivities.iterator();
                while (it.hasNext()) {
                    // Flag 3 combines read (1) and write (2) URI permission. It is granted to
                    // every listed package in advance, because the user's pick is not known until
                    // after the chooser opens.
                    debugFragment.requireContext().grantUriPermission(it.next().activityInfo.packageName, uri, 3);
                }
                debugFragment.startActivity(createChooser);
                // Dismissal comes after startActivity, so an exception while starting the chooser
                // leaves the dialog open.
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                CallLogsFragment callLogsFragment = (CallLogsFragment) target;
                Intent intent = (Intent) argument;
                int classInit = CallLogsFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(callLogsFragment, "this$0");
                // Any exception from starting the intent is caught and shown as a toast, and the
                // dialog is dismissed either way.
                try {
                    callLogsFragment.startActivity(intent);
                } catch (Exception unused) {
                    WeakReference weakReference = MainApplication.currentActivity;
                    Context requireContext = callLogsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    ToastUtils.show(requireContext, "Error no permission editor activity found!");
                }
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                Function1 oneArgFunction = (Function1) target;
                ArrayList arrayList = (ArrayList) argument;
                Intrinsics.checkNotNullParameter(oneArgFunction, "$callBack");
                Intrinsics.checkNotNullParameter(arrayList, "$fileTypeArrayList");
                // The same index rule as case 0 applies: which must be a valid position in the
                // file-type list.
                Object selected = arrayList.get(which);
                Intrinsics.checkNotNullExpressionValue(selected, "get(...)");
                oneArgFunction.invoke(selected);
                dialogInterface.dismiss();
                return;
            }
            case 3: {
                ChannelConversationMessagesActivity channelConversationMessagesActivity = (ChannelConversationMessagesActivity) target;
                String messageUuId = (String) argument;
                NavigationIntentFactory companion = ChannelConversationMessagesActivity.Companion;
                Intrinsics.checkNotNullParameter(channelConversationMessagesActivity, "this$0");
                Intrinsics.checkNotNullParameter(messageUuId, "$messageUuId");
                // Here the dialog closes before the view model call, unlike case 0, so it is
                // already gone if that call throws.
                dialogInterface.dismiss();
                channelConversationMessagesActivity.getViewModel().clickOnValidateDeleteMessage(messageUuId);
                return;
            }
            default: {
                ChannelConversationGoogleReviewsMessagesActivity channelConversationGoogleReviewsMessagesActivity = (ChannelConversationGoogleReviewsMessagesActivity) target;
                String messageUuId = (String) argument;
                ChannelConversationGoogleReviewsMessagesActivity.Companion companion = ChannelConversationGoogleReviewsMessagesActivity.Companion;
                Intrinsics.checkNotNullParameter(channelConversationGoogleReviewsMessagesActivity, "this$0");
                Intrinsics.checkNotNullParameter(messageUuId, "$messageUuId");
                dialogInterface.dismiss();
                // The check above rejects a null id, but an empty id reaches the view model
                // unchanged.
                channelConversationGoogleReviewsMessagesActivity.getViewModel().onMessageDialogConfirmed(messageUuId);
                return;
            }
        }
    }
}
