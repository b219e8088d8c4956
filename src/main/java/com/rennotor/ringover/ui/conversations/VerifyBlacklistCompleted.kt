/*
 * Checks the fetched blacklist before blocking a number. A number already in the incoming list
 * raises a PhoneNumberAction event; any other number is added to the incoming blacklist.
 */
package com.rennotor.ringover.ui.conversations

import schedulers.SchedulerProvider
import com.rennotor.appcore.business.account.BlackListParam
import com.rennotor.appcore.network.RingoverApiRequest
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.business.DispatchRunnable
import errors.ErrorLogger
import app.logging.Loggers.multiLogger

class VerifyBlacklistCompleted(
    private val viewModel: ConversationMessagesViewModelImpl,
    private val number: String
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val response = p1 as RingoverApiResponse.UserBlackListResponse
        multiLogger.debug("getBlackListUseCase => completed: $response")
        // A null incoming list counts as not containing the number, and the match needs an equal
        // string.
        val exist = response.incoming?.contains(number) ?: false
        if (exist) {
            viewModel.eventLiveData.i(PhoneNumberAction(number))
        } else {
            multiLogger.debug("blockNumber => number: $number")
            val blockRequest = RingoverApiRequest.UserBlackListRequest(
                number = number,
                direction = RingoverApiRequest.UserBlackListRequest.UserBlackListDirection.Incoming
            )
            // The completable is subscribed on the io scheduler and observed on the main thread.
            // Success goes to DispatchRunnable with the number, failure goes to
            // BlockNumberFailure, and the Disposable joins the view model's disposables.
            viewModel.addNumberToBlackListUseCase.buildCompletable(BlackListParam(blockRequest)).observeOn(SchedulerProvider.mainThread())
                .subscribeOn(ErrorLogger.io).subscribe(
                    DispatchRunnable(3, viewModel, number),
                    { BlockNumberFailure(viewModel)(it) }
                ).let {
                    viewModel.disposables.add(it)
                }
        }
    }

}
