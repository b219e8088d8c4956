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

class ChooseSnoozeBottomSheetDialogViewModelImpl(
    context: Context,
    private val updateSnoozeUseCase: UpdateSnoozeUseCase,
    private val getTeamSnoozesUseCase: GetTeamSnoozesUseCase,
) : SnoozeDialogViewModel() {

    private val errorLiveData = MutableLiveData<ErrorMessageState>()
    private val eventLiveData = MutableLiveData<SnoozeDialogEvent>()
    private val stateLiveData = MutableLiveData<SnoozeDialogState>()
    private val dismissLiveData = MutableLiveData<Unit>()
    private lateinit var meViewModel: MeViewModel
    private val disposables = CompositeDisposable()
    private var countDownTimer: CountDownTimer? = null

    // 31536000 seconds is one year
    private var snoozeSeconds = 31536000

    override fun getErrorLiveData(): LiveData<ErrorMessageState> = errorLiveData

    override fun getStateLiveData(): LiveData<SnoozeDialogState> = stateLiveData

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
        stateLiveData.value?.let {
            stateLiveData.value = it.copy(isSnoozeDurationVisible = true, isSnoozeDurationBtnVisible = false)
        }
    }

    override fun onDismissClicked() {
        snoozeSeconds = 31536000
        stateLiveData.value?.let {
            stateLiveData.value = it.copy(isSnoozeDurationVisible = false, isSnoozeDurationBtnVisible = true)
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
            updateSnooze(it)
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
                // Only true when a snooze is active and its chosen value is not the one-year
                // default; then the dialog closes itself.
                var shouldBeOpened = false
                var snoozeDurationVisible = true
                var isSnoozeStopBtnVisible = false
                response.settings?.let { settings ->
                    if (settings.snooze != null) {
                        settings.snoozeChosenValue?.let { chosenValue ->
                            shouldBeOpened = chosenValue.toLong().toInt() != 31536000
                        }
                        snoozeDurationVisible = false
                    }
                }
                val disposable = getTeamSnoozesUseCase.execute(null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { countDownTimer?.cancel() }
                    .doOnDispose { countDownTimer?.cancel() }
                    .subscribe(
                        { list ->
                            val iterator = list.listIterator()
                            // Replaces each label in place with its localized form, keeping the
                            // original when none exists.
                            while (iterator.hasNext()) {
                                val item = iterator.next()
                                val name = item.getLabel(userLang)
                                if (!name.isNullOrEmpty()) {
                                    iterator.set(item.copy(label = name))
                                }
                            }
                            // The stop button shows only when a snooze is active and its id
                            // appears in the team list.
                            isSnoozeStopBtnVisible = hasSnooze && list.any { snooze -> snooze.id == snoozeId }
                            stateLiveData.postValue(
                                stateLiveData.value?.copy(
                                    snoozes = list,
                                    isSnoozeDurationVisible = snoozeDurationVisible,
                                    isSnoozeStopBtnVisible = isSnoozeStopBtnVisible,
                                    hasSnooze = hasSnooze
                                )
                            )
                            if (shouldBeOpened) {
                                // Closes the dialog about 1.5 s after the list arrives; ticks do
                                // nothing.
                                countDownTimer = object : CountDownTimer(1500L, 1000L) {
                                    override fun onFinish() {
                                        dismissLiveData.postValue(Unit)
                                    }

                                    override fun onTick(millisUntilFinished: Long) {
                                    }
                                }.start()
                            }
                        },
                        { error ->
                            errorLiveData.value = ErrorMessageState(error.message)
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
            if (snoozeId == userResponse.settings?.snoozeId && userResponse.settings?.snooze != null) {
                snoozeSeconds = 0
            }
            // Sends the current snoozeSeconds, which is the picker value or the one-year default.
            val disposable = updateSnoozeUseCase.execute(params = UpdateSnoozeParams(snoozeId, snoozeSeconds))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { countDownTimer?.cancel() }
                .subscribe(
                    {
                        // On success the caller refreshes the profile page and the dialog is
                        // dismissed.
                        eventLiveData.value = SnoozeDialogEvent.RefreshMePage
                        dismissLiveData.postValue(Unit)
                    },
                    { error -> errorLiveData.value = ErrorMessageState(error.message) }
                )
            disposables.add(disposable)
        }
    }
}
