/*
 * Handles a click on one of the dialog's buttons, as a Kotlin function from View to Unit. It
 * clears the shared power dialer caches, the selected-list cache file and the persisted status,
 * then dismisses the dialog last. Unlike PowerDialerViewModelImpl.onStopCampaign, it doesn't check
 * for a call in progress, and it updates no campaign status LiveData.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import android.view.View;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.PersistenceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stop: the campaign ends; its cached call list, selection and status are cleared. */
public final class PowerDialerCampaignArcepDialog$onViewCreated$1 implements Function1<View, Unit> {
    public final PowerDialerCampaignArcepDialog dialog;

    public PowerDialerCampaignArcepDialog$onViewCreated$1(PowerDialerCampaignArcepDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(View view) {
        app.logging.Loggers.multiLogger.debug("campaignArcepStop => ");
        CacheHelper.instance.clearPowerDialerCaches();
        CacheHelper.instance.deleteCacheFile("POWER_DIALER_CAMPAIGN_LIST_SELECTED");
        PersistenceManager.getInstance().clearPowerDialerCampaignStatus();
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
