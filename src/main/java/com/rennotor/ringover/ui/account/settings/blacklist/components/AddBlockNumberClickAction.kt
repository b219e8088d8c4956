/*
 * Handles a tap on the blacklist add button: reads the typed number, normalizes it with
 * forceNumberToE164, logs a tracking event, then reports a duplicate, reports an unformattable
 * number, or starts addNumberToBlackListUseCase. Outcomes reach the screen as BlackListState
 * values set on addSuccessEvent.
 */
package com.rennotor.ringover.ui.account.settings.blacklist.components

import android.view.View
import android.view.hideKeyboard
import com.rennotor.appcore.business.account.BlackListParam
import com.rennotor.appcore.network.RingoverApiRequest
import com.google.android.play.core.assetpacks.trackAccountEvent
import app.binding.SettingsBlacklistBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.logging.Loggers.multiLogger
import retrofit2.d_2.Companion.forceNumberToE164
import retrofit2.d_2.Companion.formatPhoneNumber
import extensions.addTo
import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.Completable

internal class AddBlockNumberClickAction(
    private val binding: SettingsBlacklistBinding,
    private val viewModel: BlackListActions
) : (View) -> Unit {

    override fun invoke(view: View) {

        val blockNumber = binding
            .blockNumberInput
            .text
            .toString()

        // An empty input does nothing at all: no tracking, no request, and the keyboard stays
        // open.
        val empty = blockNumber.isEmpty()

        if (!empty) {

            // The constructor takes BlackListActions, but this cast needs a BlackListViewModel and
            // throws for any other implementation.
            val viewModel = viewModel as BlackListViewModel

            // If meVM.currentLanguage is null, the whole click is dropped, including the keyboard
            // hide at the end.
            val phoneNumber = viewModel
                .meVM
                .currentLanguage
                ?: return

            val number = forceNumberToE164(blockNumber, phoneNumber)

            multiLogger.debug("clickOnAddNumberToBlackList => number: $number")

            viewModel
                .taggingManager
                .trackAccountEvent(
                    "settings_blacklist_click_to_add_number_to_blacklist",
                    "account_event",
                    "settings_blacklist_click_to_add_number_to_blacklist"
                )

            // The duplicate check compares the forceNumberToE164 result with the stored items; a
            // missing list or items value counts as not present.
            val numberAlreadyInList = viewModel
                .blackListItems
                .value
                ?.items
                ?.any { number == it }
                ?: false

            if (numberAlreadyInList) {

                multiLogger.debug("addNumberToBlackListUseCase => number already added.")

                // A duplicate emits BlackListLoading, which BlackListEventHandler turns into the
                // number-already-added dialog.
                viewModel
                    .addSuccessEvent
                    .value = BlackListLoading.instance
            } else {

                // The country code is settings.cc of the UserResponse held in eventsLiveData, and
                // it is null when that value is null.
                val formattedNumber = formatPhoneNumber(
                    context = viewModel.context,
                    value = number,
                    cc = (viewModel
                        .meVM
                        .eventsLiveData
                        .value as RingoverApiResponse.UserResponse?)
                        ?.settings
                        ?.cc, needValidated = true, stripFormatting = false
                )

                // A null result means the number could not be formatted; BlackListEmpty makes
                // BlackListEventHandler show the invalid-number dialog.
                if (formattedNumber == null) {

                    viewModel
                        .addSuccessEvent
                        .value = BlackListEmpty.instance
                } else {

                    multiLogger.debug("addNumberToBlackListUseCase => formatPhoneNumber: $formattedNumber")

                    val formatted = formattedNumber.second

                    multiLogger.debug("addNumberToBlackListUseCase => number: $formatted")

                    // The leading plus is stripped before sending, so "+15550100" is sent as
                    // "15550100" together with the view model's direction.
                    val param = BlackListParam(
                        RingoverApiRequest.UserBlackListRequest(formatted!!.removePrefix("+"), viewModel.direction)
                    )

                    // Runs on an io thread and delivers on the main thread. doOnSubscribe sets
                    // loadingState true. The doOnTerminate task runs on both completion and error,
                    // before the completion task or AddNumberErrorHandler.
                    viewModel
                        .addNumberToBlackListUseCase
                        .execute<Completable>(param)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(AddNumberSuccessHandler(viewModel))
                        .doOnTerminate(BlackListCompletionTask(viewModel, 0))
                        .subscribe(
                            BlackListCompletionTask(viewModel, 1),
                            AddNumberErrorHandler(viewModel)
                        )
                        .addTo(viewModel.blackListStore)
                }
            }

            // Reached after the duplicate, invalid and request branches, so the keyboard closes
            // even when the add is rejected.
            binding.blockNumberInput.hideKeyboard()
        }
    }
}
