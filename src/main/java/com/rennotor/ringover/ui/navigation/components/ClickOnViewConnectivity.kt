/*
 * Receives the boolean result of the connectivity probe started from a status-view click. True
 * reconnects through ConnexionStatusVMImpl, while false shows the connection status with the
 * no-connection and network-exception strings, passing false as the third argument.
 */
package com.rennotor.ringover.ui.navigation.components

import com.rennotor.ringover.R
import kotlin.jvm.internal.Lambda
import app.logging.Loggers

internal class ClickOnViewConnectivity(
    private val impl: ConnexionStatusVMImpl
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(checkInternetConnectivity: Boolean) {
        Loggers.multiLogger.debug("clickOnView => ConnexionStatusVMImpl: checkInternetConnectivity: $checkInternetConnectivity")
        if (checkInternetConnectivity) {
            ConnexionStatusVMImpl.reconnect()
        } else {
            impl.connexionStatus.show(
                impl.context.getString(R.string.notif_sip_no_connection),
                impl.context.getString(R.string.exception_network),
                false
            )
        }
    }
}
