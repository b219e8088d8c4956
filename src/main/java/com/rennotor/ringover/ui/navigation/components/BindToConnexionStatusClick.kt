/*
 * Handles a click on the connection-status view using the last network availability held in the
 * app view model's LiveData. If that value is true, it reconnects at once. If it is false, it runs
 * a one-off connectivity probe on a background scheduler and hands the result, on the main thread,
 * to ClickOnViewConnectivity, or any error to ClickOnViewError. A null value, before any state has
 * been posted, makes the click do nothing.
 */
package com.rennotor.ringover.ui.navigation.components

import android.view.View
import com.rennotor.ringover.ui.conversations.pushsms.ObserverCallback
import errors.ErrorLogger
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.a_2
import kotlin.jvm.internal.Lambda
import app.logging.Loggers
import network.ConnectivitySource
import schedulers.SchedulerProvider

internal class BindToConnexionStatusClick(private val vm: ConnexionStatusVM) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(it: View) {
        Loggers.multiLogger.debug("setOnDebouncedClickListener => bindToConnexionStatus")
        // Throws ClassCastException if vm is not the implementation, whose appViewModel and
        // context the callbacks below need.
        val impl = vm as ConnexionStatusVMImpl
        val networkState = impl.appViewModel.resultLiveData
        Loggers.multiLogger.debug("clickOnView => ConnexionStatusVMImpl: isNetworkAvailable: ${networkState.value}")
        val isAvailable = networkState.value as Boolean?
        if (isAvailable != null) {
            if (isAvailable) {
                ConnexionStatusVMImpl.reconnect()
            } else {
                // Expected HTTP status of the connectivity probe must be present
                if (Integer.valueOf(204) == null) {
                    throw IllegalArgumentException("httpResponse is null")
                }
                val source = ConnectivitySource("https://clients3.google.com/generate_204", 204)
                val single = a_2<Boolean>(source, 0)
                    .subscribeOn(ErrorLogger.background)
                    .observeOn(SchedulerProvider.mainThread())
                single.subscribe(
                    ConsumerSingleObserver(
                        ObserverCallback(29, ClickOnViewConnectivity(impl)),
                        ConsumerAdapter(0, ClickOnViewError(impl))
                    )
                )
            }
        }
    }
}
