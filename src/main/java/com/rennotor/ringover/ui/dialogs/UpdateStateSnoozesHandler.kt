/*
 * Turns a team snoozes response into the dialog state, then restarts the snooze countdown. The
 * snooze list and the three visibility flags go to stateLiveData together. Any running
 * countDownTimer is then cancelled, and a new SnoozeCountDownTimer starts only when the user's
 * snooze ends less than 24 hours from now.
 */
package com.rennotor.ringover.ui.dialogs

import com.rennotor.appcore.network.RingoverApiResponse.TeamSnoozesResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import app.logging.Loggers
import kotlin.jvm.internal.Ref.BooleanRef
import java.util.Calendar

/**
 * The BooleanRef fields are shared boxes whose element values are read when the response arrives,
 * so changes made through the same refs after construction are seen.
 */
class UpdateStateSnoozesHandler(
    private val viewModel: ChooseSnoozeBottomSheetDialogViewModelImpl,
    private val isSnoozeDurationVisible: BooleanRef,
    private val isSnoozeDurationBtnVisible: BooleanRef,
    private val isSnoozeDurationPickerVisible: BooleanRef,
    private val lang: String,
    private val snoozeEnabled: Boolean,
    private val selectedId: Int?
) : (Any?) -> Any? {
    override operator fun invoke(r: Any?) : Any? {
        val response = r as TeamSnoozesResponse
        val snoozes = arrayListOf<SnoozeState>().also {
            Loggers.multiLogger.debug("getSnoozes => completed: ${response.snoozes}")
        }
        // Snoozes keep response order. Any lang other than "fr" or "es", such as "de", gets
        // labelEn. A null label for the chosen language becomes empty rather than falling back to
        // English, and a null selectedId never matches.
        response.snoozes.onEach { s ->
            val label = when (lang) {
                "fr" -> s.labelFr
                "es" -> s.labelEs
                else -> s.labelEn
            }
            val selected = when {
                snoozeEnabled -> s.id.toInt() == selectedId
                else -> false
            }
            snoozes += SnoozeState(s.id.toString(), label.orEmpty(), s.imagePng.orEmpty(), s.color.orEmpty(), selected)
        }
        viewModel.stateLiveData.value = SnoozeDialogState(snoozes, isSnoozeDurationVisible.element, isSnoozeDurationBtnVisible.element, isSnoozeDurationPickerVisible.element)
        Loggers.multiLogger.debug("onSnoozeDuration => ")
        Loggers.multiLogger.debug("cancelSnoozeDuration => ")
        // The old timer is cancelled and cleared first, so countDownTimer stays null when no new
        // timer is started below.
        viewModel.countDownTimer?.cancel()
        viewModel.countDownTimer = null
        (viewModel.meViewModel.getEventsLiveData().value as UserResponse?)?.settings?.let { settings ->
            settings.snoozeChosenValue?.toLong()?.let { value ->
                Loggers.multiLogger.debug("onSnoozeDuration => snoozeChosenValue: $value")
                // 31 536 000 seconds is one year
                if (value.toInt() != 31_536_000) {
                    // Reached only when the user value, its settings and snoozeChosenValue are all
                    // non-null; a null end date stops here.
                    settings.snooze?.let { snoozeDate ->
                        Loggers.multiLogger.debug("onSnoozeDuration => snoozeDate: $snoozeDate")
                        val now = Calendar.getInstance()
                        // The end date comes in seconds since the epoch.
                        val snoozeCalendar = Calendar.getInstance().apply { timeInMillis = snoozeDate * 1000 }
                        if (snoozeCalendar.before(now).not()) {
                            // Whole hours, truncated: an end 90 minutes away gives 5,400,000 /
                            // 3,600,000 = 1 and starts a timer, while exactly 24 hours gives 24
                            // and does not. Ends already past were dropped by the before check.
                            val differenceInHours = (snoozeCalendar.timeInMillis - now.timeInMillis) / 3600000
                            if (differenceInHours < 24) {
                                val duration = snoozeCalendar.timeInMillis.minus(now.timeInMillis)
                                // Gets the chosen seconds in milliseconds (3600 becomes 3,600,000)
                                // and the milliseconds left until the snooze ends.
                                val snoozeCountDownTimer = SnoozeCountDownTimer(
                                    value * 1000,
                                    viewModel,
                                    duration
                                )
                                viewModel.countDownTimer = snoozeCountDownTimer
                                snoozeCountDownTimer.start()
                            }
                        }
                    }
                }
            }
        }
		return Unit
    }
}
