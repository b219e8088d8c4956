/*
 * Handles the fetched user blacklist before blocking a number. If the number is already among the
 * incoming entries, it emits OnNumberAlreadyBlockEvent. Otherwise it starts the add-to-blacklist
 * use case on the background scheduler and observes the result on the main thread. Errors go to
 * AddNumberToBlackList2 and completion goes to a CompletionRunnable. The subscription is kept in
 * the view model's disposables, so clearing them cancels it.
 */
package com.rennotor.ringover.ui.calllogs

import com.rennotor.appcore.business.account.BlackListParam
import com.rennotor.appcore.business.call.CallbackWrapper
import com.rennotor.appcore.network.RingoverApiRequest
import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.internal.observers.CallbackCompletableObserver
import kotlin.jvm.internal.Lambda
import app.logging.Loggers
import schedulers.SchedulerProvider
import workers.WorkerSchedulers

internal class CallLogActionsViewModelVerifyNumberIsNotBlacklisted3(private val viewModel: CallLogActionsDialogViewModelImpl, private val number: String) : Lambda<Unit>(1), (RingoverApiResponse.UserBlackListResponse) -> Unit {
    override fun invoke(userBlacklist: RingoverApiResponse.UserBlackListResponse) {
        Loggers.multiLogger.debug("getBlackListUseCase => completed: $userBlacklist")

        // A null incoming list counts as empty. The match is exact string equality, so the same
        // number written with and without a country prefix does not match.
        if (userBlacklist.incoming.orEmpty().contains(number)) {
            viewModel.events.setValue(OnNumberAlreadyBlockEvent.INSTANCE)
        } else {
            Loggers.multiLogger.debug("addNumberToBlackList => number: $number")

            // Only the incoming direction is requested, the same direction checked above.
            val userBlackListRequest = RingoverApiRequest.UserBlackListRequest(
                number,
                RingoverApiRequest.UserBlackListRequest.UserBlackListDirection.Incoming
            )
            val params = BlackListParam(userBlackListRequest)
            val completable = viewModel.addNumberToBlackListUseCase
                .execute<io.reactivex.Completable>(params)
                .observeOn(SchedulerProvider.mainThread())
                .subscribeOn(WorkerSchedulers.background)
            // The observer is also a Disposable, so the same object is both subscribed and added
            // to disposables.
            val observer = CallbackCompletableObserver(
                CallbackWrapper(4, CallLogActionsViewModelAddNumberToBlackList2(viewModel)),
                CompletionRunnable(viewModel, 1)
            )
            completable.subscribe(observer)
            viewModel.disposables.add(observer)
        }
    }
}
