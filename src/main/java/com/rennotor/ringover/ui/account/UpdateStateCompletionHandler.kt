/*
 * Finishes a state update once version and snooze data arrive. It works out whether a newer app
 * build exists and which snooze label to show. It then republishes the view model's current
 * AccountState with only those two fields replaced.
 */
package com.rennotor.ringover.ui.account

import android.os.Build
import app.logging.Loggers
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R

class UpdateStateCompletionHandler(
    private val viewModel: MainSettingsViewModelImpl,
    private val me: RingoverApiResponse.UserResponse
) : Function1<SnoozesVersionResult, Unit> {
    override fun invoke(snoozesVersion: SnoozesVersionResult) {
        Loggers.multiLogger.debug(
            "updateState => completed: ".plus(snoozesVersion)
        )
        // Check version
        val context = viewModel.context
        val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // On API 28 and above, the long version code is truncated to Int; older devices use the
        // int field.
        val currentVersionCode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pInfo.longVersionCode.toInt() else pInfo.versionCode
        Loggers.multiLogger.debug(
            "updateState => currentVersionCode: ".plus(
                currentVersionCode
            )
        )
        // True only when the server reports an androidVersion and its versionCode is higher than
        // the installed one. For example, 120 against an installed 118 gives true, and a null
        // androidVersion gives false.
        val mustUpdate: Boolean = snoozesVersion.lastVersion.androidVersion?.let {
            snoozesVersion.lastVersion.versionCode > currentVersionCode
        } ?: false
        // A label is looked up only when canReceiveCallsReason is SnoozeEnabled. The snooze whose
        // id matches settings.snoozeId is picked, and its label follows settings.lang: "fr", "es",
        // or English otherwise, including when lang is missing. A missing snoozeId or no match
        // falls back to R.string.snoozed. In every other case the current description is kept, or
        // an empty string if there is no state.
        val snoozeDescription: String =
            if (me.settings?.canReceiveCallsReason == RingoverApiResponse.UserSettingsResponse.UserSettingsCanReceiveCallsReason.SnoozeEnabled) {
                me.settings?.snoozeId?.let { snoozeId ->
                    snoozesVersion.snoozes.snoozes.find { snooze ->
                        snooze.id.toInt() == snoozeId.toInt()
                    }?.let { snooze ->
                        var locale = "en"
                        me.settings?.lang?.let { langSelected ->
                            locale = langSelected
                        }
                        locale.let {
                            when (it) {
                                "fr" -> snooze.labelFr
                                "es" -> snooze.labelEs
                                else -> snooze.labelEn
                            }
                        }
                    }
                } ?: context.getString(R.string.snoozed)
            } else {
                (viewModel.events.value)?.statusSnoozeDescription ?: ""
            }

        // Nothing is published while events holds no state; otherwise every field is copied except
        // statusSnoozeDescription and updateExists.
        viewModel.events.value?.let {
            viewModel.events.value = AccountState(
                it.name,
                it.status,
                it.statusDescription,
                snoozeDescription, /* statusSnoozeDescription */
                it.isSnoozeDurationVisible,
                it.avatar,
                it.currentVersion,
                it.isDashboardVisible,
                it.isSnoozeVisible,
                it.isSnoozeViewsVisible,
                it.isGroupsVisible,
                it.isStatsVisible,
                mustUpdate, /* updateExists */
                it.canReceiveCalls
            )
        }
    }
}
