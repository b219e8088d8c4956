/*
 * Handles the dialog's third button by forwarding to the holder's onDialerClick, then dismissing.
 * With no holder the click only dismisses the dialog, and campaign status and caches stay
 * untouched.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Continue: the user confirms the next call, as through the navigation screen's dialer button. */
public final class PowerDialerCampaignArcepDialog$onViewCreated$3 implements Function1<View, Unit> {
    public final PowerDialerCampaignArcepDialog dialog;

    public PowerDialerCampaignArcepDialog$onViewCreated$3(PowerDialerCampaignArcepDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(View view) {
        app.logging.Loggers.multiLogger.debug("campaignArcepContinue => ");
        if (dialog.navigationActivityHolder != null) {
            dialog.navigationActivityHolder.onDialerClick();
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
