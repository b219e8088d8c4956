/*
 * Receives the outgoing number picked in a dialog, logs it, and forwards it as a decimal string to
 * the detail view model's onCallWithClick; for example 33123 becomes "33123", and a null choice is
 * forwarded as null.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.ringover.ui.dialogs.ValueCallback;

import app.logging.Loggers;

public final class CallLogDetailActivityOutNumberListener implements ValueCallback {
    public final CallLogDetailActivity activity;

    public CallLogDetailActivityOutNumberListener(CallLogDetailActivity callLogDetailActivity) {
        this.activity = callLogDetailActivity;
    }

    @Override
    public final void onValue(Long l10) {
        Loggers.multiLogger.debug("showCallWithDialog => onChooseOutNumber: " + l10);
        int requestCode = CallLogDetailActivity.REQUEST_CODE;
        this.activity.getViewModel().onCallWithClick(l10 != null ? l10.toString() : null);
    }
}
