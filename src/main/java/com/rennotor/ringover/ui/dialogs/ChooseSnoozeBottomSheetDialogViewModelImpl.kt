package com.rennotor.ringover.ui.dialogs

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rennotor.appcore.business.contacts.GetTeamSnoozesUseCase
import com.rennotor.appcore.business.me.UpdateSnoozeParams
import com.rennotor.appcore.business.me.UpdateSnoozeUseCase
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.business.MeViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.logging.Loggers
import kotlin.jvm.internal.Ref.BooleanRef

class ChooseSnoozeBottomSheetDialogViewModelImpl(
    context: Context,
    private val updateSnoozeUseCase: UpdateSnoozeUseCase,
    private val getTeamSnoozesUseCase: GetTeamSnoozesUseCase,
) : SnoozeDialogViewModel() {

    // The dialog's one-off states (an error to show, or DefaultBottomSheet to close).
    @JvmField internal val errorLiveData = MutableLiveData<InCallBottomSheetBase>()
    // The time left of a running snooze, pushed each second by SnoozeCountDownTimer.
    @JvmField internal val eventLiveData = MutableLiveData<String>()
    @JvmField internal val stateLiveData = MutableLiveData<SnoozeDialogState>()
    @JvmField internal val dismissLiveData = MutableLiveData<Boolean>()
    @JvmField internal val loadingLiveData = MutableLiveData<Boolean>()
    internal lateinit var meViewModel: MeViewModel
    private val disposables = CompositeDisposable()
    @JvmField internal var countDownTimer: CountDownTimer? = null

    // 31536000 seconds is one year
    @JvmField internal var snoozeSeconds = 31536000

    override fun getStateLiveData(): LiveData<InCallBottomSheetBase> = errorLiveData

    override fun getEventLiveData(): LiveData<SnoozeDialogState> = stateLiveData

    /**
     * Stops pending requests and any auto-dismiss timer so neither posts after the view model is
     * gone.
     */
    override fun onCleared() {
        disposables.clear()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onDurationSelected(id: String) {
        Loggers.multiLogger.debug("clickOnSnooze => id: $id")
        // Throws NumberFormatException if id is not a whole number.
        updateSnooze(id.toInt())
    }

    override fun onSnoozeClicked() {
        // Opening the duration list resets any earlier picker choice to the one-year default.
        snoozeSeconds = 31536000
        // Called by the picker's cancel button: the picker closes and the duration button returns.
        stateLiveData.value?.let {
            stateLiveData.value = SnoozeDialogState.copy(it, true, false)
        }
    }

    override fun onDismissClicked() {
        snoozeSeconds = 31536000
        // Called by the duration button (the picker is reset to 00:00 first): the picker opens.
        stateLiveData.value?.let {
            stateLiveData.value = SnoozeDialogState.copy(it, false, true)
        }
    }

    override fun bindViewModel(meViewModel: MeViewModel) {
        this.meViewModel = meViewModel
    }

    /**
     * Re-sends the user's current snoozeId; updateSnooze treats that as stopping the active
     * snooze.
     */
    override fun onPickerClicked() {
        Loggers.multiLogger.debug("clickOnStop =>")
        // Does nothing while no user response has loaded yet.
        val userResponse = meViewModel.getEventsLiveData().value as RingoverApiResponse.UserResponse?
        userResponse?.settings?.snoozeId?.let {
            updateSnooze(it.toInt())
        }
    }

    /**
     * Zero hours and zero minutes means the one-year default, not zero seconds. Negative parts are
     * skipped; e.g. 1 h 30 min gives 3600 + 1800 = 5400.
     */
    override fun onPickerChanged(hours: Int, minuts: Int) {
        if (hours == 0 && minuts == 0) {
            snoozeSeconds = 31536000
        } else {
            snoozeSeconds = 0
            if (hours > 0) {
                snoozeSeconds += (hours * 60 * 60)
            }
            if (minuts > 0) {
                snoozeSeconds += (minuts * 60)
            }
        }
    }

    override fun onSnoozeConfirmed() {
        Loggers.multiLogger.debug("updateState =>")
        val userResponse = meViewModel.getEventsLiveData().value as RingoverApiResponse.UserResponse?
        userResponse?.let { response ->
            response.settings?.let {
                // Labels fall back to English when the user has no language set.
                val userLang = it.lang ?: "en"
                val snoozeId = it.snoozeId
                val hasSnooze = it.snooze != null
                // While a snooze runs the duration choice is hidden; the button and picker keep
                // what the dialog shows now (button shown, picker closed at first).
                val snoozeDurationVisible = BooleanRef().apply { element = !hasSnooze }
                val snoozeDurationBtnVisible = BooleanRef().apply { element = stateLiveData.value?.isSnoozeDurationBtnVisible ?: true }
                val snoozeDurationPickerVisible = BooleanRef().apply { element = stateLiveData.value?.isSnoozeDurationPickerVisible ?: false }
                val disposable = getTeamSnoozesUseCase.executeSingle(null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { countDownTimer?.cancel() }
                    .doOnDispose { countDownTimer?.cancel() }
                    .doFinally(SnoozeRunnable(this, 0))
                    .subscribe(
                        { response ->
                            // Builds the rows (labels in userLang, the active snooze selected) and
                            // starts the countdown of a snooze that ends within a day.
                            UpdateStateSnoozesHandler(
                                this, snoozeDurationVisible, snoozeDurationBtnVisible, snoozeDurationPickerVisible,
                                userLang, hasSnooze, snoozeId?.toInt()
                            ).invoke(response)
                        },
                        { error ->
                            errorLiveData.value = ErrorMessageState((error as Throwable).message.orEmpty())
                        }
                    )
                disposables.add(disposable)
            } ?: run {
                // A loaded user with no settings is reported as an error, while no user at all is
                // only logged.
                errorLiveData.value = ErrorMessageState("No user settings defined.")
            }
        } ?: run {
            Loggers.multiLogger.debug("No user defined yet.")
        }
    }

    fun updateSnooze(snoozeId: Int) {
        val userResponse = meViewModel.getEventsLiveData().value as RingoverApiResponse.UserResponse?
        if (userResponse != null) {
            // Selecting the active snooze again stops it
            if (snoozeId.toLong() == userResponse.settings?.snoozeId && userResponse.settings?.snooze != null) {
                snoozeSeconds = 0
            }
            // Sends the current snoozeSeconds, which is the picker value or the one-year default.
            // On success the profile is reloaded and the dialog is dismissed (SnoozeRunnable).
            val disposable = updateSnoozeUseCase.executeCompletable(UpdateSnoozeParams(snoozeId, snoozeSeconds))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { countDownTimer?.cancel() }
                .subscribe(SnoozeRunnable(this, 1)) { error -> UpdateSnoozeErrorHandler(this).invoke(error) }
            disposables.add(disposable)
        }
    }
}
