/*
 * Handles each connectivity event: while connected with calls present, it waits a second and
 * resets call states if the first call has started; then it passes isConnected to
 * resultLiveData.i.
 */
package com.rennotor.ringover.business

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class StartConnectionHandler(private val viewModel: AppViewModelImpl) : (ConnectionInfo) -> Unit {
    override fun invoke(it: ConnectionInfo) {
        // False when sipViewModel is null or its call list is empty.
        val isInCall = viewModel.sipViewModel
            ?.callList
            ?.isNotEmpty() ?: false
        Timber.d("ReactiveNetwork => isConnected: ${it.isConnected}, isInCall: $isInCall")

        if (it.isConnected && isInCall) {
            viewModel.launch {
                delay(1000)
                // Read again after the delay, since the list may have changed; inside let, it
                // means this call, not the ConnectionInfo.
                val callItem = viewModel.sipViewModel?.callList?.firstOrNull()
                callItem?.let {
                    Timber.d("ReactiveNetwork => coroutine delay call: $callItem")
                    val callStartDate = (it as RingoverCall).callStartDate
                    if (callStartDate != null) {
                        viewModel.sipViewModel?.resetCallStates()
                    }
                }
            }
        }

        viewModel.resultLiveData.i(it.isConnected)
    }
}
