/*
 * Error path of the same probe: it logs the throwable and shows the same no-connection status as a
 * false probe result, so a failed check and a negative check look alike to the user.
 */
package com.rennotor.ringover.ui.navigation.components

import com.rennotor.ringover.R
import kotlin.jvm.internal.Lambda
import app.logging.Loggers

internal class ClickOnViewError(
    private val impl: ConnexionStatusVMImpl
) : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Loggers.multiLogger.error("clickOnView => ConnexionStatusVMImpl: error checkInternetConnectivity: $error")
        impl.connexionStatus.show(
            impl.context.getString(R.string.notif_sip_no_connection),
            impl.context.getString(R.string.exception_network),
            false
        )
    }
}
