/*
 * Handles a tap on a row's delete button: logs a tracking event, then runs
 * removeNumberFromBlackListUseCase for this number and the view model's direction on an io thread,
 * observing on the main thread. The subscription is handed to blackListStore through addTo.
 */
package com.rennotor.ringover.ui.account.settings.blacklist.components

import android.view.View
import com.rennotor.appcore.business.account.BlackListParams
import com.google.android.play.core.assetpacks.trackAccountEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.logging.Loggers.multiLogger
import extensions.addTo
import io.reactivex.Completable

internal class RemoveNumberClickAction(private val viewModel: BlackListActions, private val number: String) :
    (View) -> Unit {
    override fun invoke(view: View) {

        // The BlackListActions passed in must be a BlackListViewModel, or this cast throws.
        val viewModel = viewModel as BlackListViewModel

        multiLogger.debug("clickOnRemoveNumberFromBlackList => number: $number")

        viewModel.taggingManager.trackAccountEvent(
            "settings_blacklist_click_to_remove_number_from_blacklist",
            "account_event",
            "settings_blacklist_click_to_remove_number_from_blacklist"
        )

        // As passed by BlackListItemBinder, number lacks the display plus. doOnSubscribe sets
        // loadingState true; the doOnTerminate task runs on completion and on error, before the
        // success task or RemoveNumberErrorHandler.
        multiLogger.debug("removeNumberFromBlackList => number: $number")

        (viewModel
            .removeNumberFromBlackListUseCase
            .execute<Completable>(BlackListParams(number, viewModel.direction)) as Completable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(RemoveNumberSuccessHandler(viewModel))
            .doOnTerminate(BlackListCompletionTask(viewModel, 2))
            .subscribe(
                BlackListCompletionTask(viewModel, 3),
                RemoveNumberErrorHandler(viewModel)
            )
            .addTo(viewModel.blackListStore)
    }
}
