/*
 * Handles another of the dialog's buttons: it writes PAUSED to PersistenceManager and dismisses
 * the dialog. Only the persisted value changes; a PowerDialerViewModelImpl keeps publishing its
 * old status until its onCampaignStatusChanged rereads it.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import android.view.View;

import com.rennotor.appcore.PersistenceManager;
import com.rennotor.appcore.PowerDialerStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Pause: the campaign is kept but no next call is made until it is resumed. */
public final class PowerDialerCampaignArcepDialog$onViewCreated$2 implements Function1<View, Unit> {
    public final PowerDialerCampaignArcepDialog dialog;

    public PowerDialerCampaignArcepDialog$onViewCreated$2(PowerDialerCampaignArcepDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(View view) {
        app.logging.Loggers.multiLogger.debug("campaignArcepPause => ");
        PersistenceManager.getInstance().setPowerDialerCampaignStatus(PowerDialerStatus.PAUSED);
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
