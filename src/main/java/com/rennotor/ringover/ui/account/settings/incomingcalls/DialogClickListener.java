/*
 * Serves both buttons of ChooseRingtoneDialog, branching on action. Cancel only dismisses.
 * Validate passes selectedRingtone to the listener fragment's view model through setRingtone, but
 * only when a ringtone is selected, it differs from initialRingtone and listener is set; then it
 * dismisses.
 */
package com.rennotor.ringover.ui.account.settings.incomingcalls;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Loggers;
import app.logging.MulticastLogger;

import ringtones.Ringtone;

public final class DialogClickListener implements View.OnClickListener {
    // 0 = cancel button, anything else = validate button
    public final int action;
    public final ChooseRingtoneDialog dialog;

    public DialogClickListener(ChooseRingtoneDialog chooseRingtoneDialog, int action) {
        this.action = action;
        this.dialog = chooseRingtoneDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ChooseRingtoneDialog dialog = this.dialog;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            default:
                {
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    MulticastLogger multicastLogger = Loggers.multiLogger;
                    multicastLogger.debug("clickOnValidate =>");
                    Ringtone selectedRingtone = dialog.selectedRingtone;
                    // With no selection, the click does nothing and the dialog stays open.
                    if (selectedRingtone != null) {
                        // An unchanged choice, or a null listener, skips setRingtone but still
                        // dismisses the dialog below.
                        if (!Intrinsics.areEqual(selectedRingtone, dialog.initialRingtone)) {
                            IncomingCallsFragmentHolder listener = dialog.listener;
                            if (listener != null) {
                                multicastLogger.debug("showChooseRingtoneDialog => onChooseRingtone: " + selectedRingtone);
                                listener.fragment.getViewModel().setRingtone(selectedRingtone);
                            }
                        }
                        dialog.dismiss();
                    }
                    return;
                }
        }
    }
}
