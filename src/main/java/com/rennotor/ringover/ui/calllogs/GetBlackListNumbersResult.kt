/*
 * Receives the user's blacklist and starts the call that adds number as an incoming entry, but
 * only when number is not already among the incoming entries; otherwise it sends
 * NumberAlreadyAdded.INSTANCE to actionLiveData.i.
 */
package com.rennotor.ringover.ui.calllogs

import com.rennotor.appcore.business.account.BlackListParam
import com.rennotor.appcore.network.RingoverApiRequest.UserBlackListRequest
import com.rennotor.appcore.network.RingoverApiResponse.UserBlackListResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.logging.Loggers

class GetBlackListNumbersResult(
    private val viewModel: CallLogDetailsViewModelImpl,
    private val number: String,
) : (UserBlackListResponse) -> Unit {

    override fun invoke(result: UserBlackListResponse) {
        Loggers.multiLogger.debug("getBlackListUseCase => completed: $result")

        // A null incoming list counts as empty, so the number is treated as new; the match is
        // exact string equality, so the same number written another way is not found.
        val isNumberAlreadyAdded = (result.incoming ?: listOf()).any {
            it == number
        }

        if (isNumberAlreadyAdded) {
            viewModel.actionLiveData.i(NumberAlreadyAdded.INSTANCE)
        } else {
            Loggers.multiLogger.debug("addNumberToBlackList => number: $number")
            val request = UserBlackListRequest(number, UserBlackListRequest.UserBlackListDirection.Incoming)
            val param = BlackListParam(request)
            // Results arrive on the main thread while the work subscribes on io. Loading is raised
            // on subscribe. On completion CallLogDetailActionRunnable with 10 runs first, then the
            // one with 11 given to subscribe; AddNumberToBlackListError takes failures. The
            // disposable goes to viewModel.disposables.c.
            viewModel.addNumberToBlackListUseCase.executeCompletable(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(AddNumberToBlackListLoading(viewModel))
                .doOnComplete(CallLogDetailActionRunnable(viewModel, 10))
                .subscribe(
                    CallLogDetailActionRunnable(viewModel, 11),
                    AddNumberToBlackListError(viewModel)
                )
                .let { viewModel.disposables.c(it) }
        }
    }
}
