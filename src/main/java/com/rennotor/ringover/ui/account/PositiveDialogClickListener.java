package com.rennotor.ringover.ui.account;

import android.content.DialogInterface;

import app.logging.Loggers;
import com.rennotor.appcore.sipmanager.SipManager;
import com.rennotor.ringover.ui.account.settings.outgoingcalls.OutgoingCallsSettingsFragment;
import com.rennotor.ringover.ui.account.settings.password.ChangePasswordSettingsFragment;
import com.rennotor.ringover.ui.contacts.ContactDetailsActivity;
import com.rennotor.ringover.ui.conversations.pushsms.PushSmsMessageActivity;

/**
 * One listener class serves several dialogs; type picks the branch and fixes what target must be,
 * and a mismatched pair fails with a ClassCastException when the button is clicked.
 */
public final class PositiveDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public PositiveDialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Types 1 to 3 and the default differ in order: type 1 confirms before dismissing, the
        // rest dismiss first. Any type above 3 falls through to the push SMS branch.
        switch (this.type) {
            case 0: {
                MainSettingsFragment fragment = (MainSettingsFragment) this.target;
                Loggers.multiLogger.debug("showConfirmLogout => click on positive button");
                dialogInterface.dismiss();
                // The logout work runs through SipManager.launch with the fragment, after the
                // dialog is already dismissed.
                SipManager.launch(fragment, new MainSettingsFragment$showConfirmLogout$builder$1$1(fragment, null));
                return;
            }
            case 1: {
                OutgoingCallsSettingsFragment fragment = (OutgoingCallsSettingsFragment) this.target;
                fragment.getViewModel().onCancelUploadClicked();
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                ChangePasswordSettingsFragment fragment = (ChangePasswordSettingsFragment) this.target;
                dialogInterface.dismiss();
                fragment.getViewModel().onDialogConfirmed();
                return;
            }
            case 3: {
                ContactDetailsActivity activity = (ContactDetailsActivity) this.target;
                dialogInterface.dismiss();
                activity.getViewModel().onDialogConfirmed();
                return;
            }
            default: {
                PushSmsMessageActivity activity = (PushSmsMessageActivity) this.target;
                dialogInterface.dismiss();
                activity.getViewModel().clickOnValidateArchiveMessage();
                return;
            }
        }
    }
}
