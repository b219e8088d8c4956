/*
 * Logs each field of an incoming b_2, reduces its state it.a to a connected flag, and wraps a
 * ConnectionInfo built from it.c and that flag with n9.n_2.c.
 */
package com.rennotor.ringover.business

import android.net.NetworkInfo
import g4.b_2
import timber.log.Timber

class StartNetworkListener : (b_2) -> n9.n_2<ConnectionInfo> {
    override fun invoke(it: b_2): n9.n_2<ConnectionInfo> {
        Timber.d("ReactiveNetwork => %s", it)
        Timber.d("ReactiveNetwork => state: %s", it.a)
        Timber.d("ReactiveNetwork => detailedState: %s", it.b)
        Timber.d("ReactiveNetwork => extraInfo: %s", it.k)
        Timber.d("ReactiveNetwork => type: %s", it.c)
        Timber.d("ReactiveNetwork => available: %s", it.e)
        Timber.d("ReactiveNetwork => roaming: %s", it.g)
        // Only CONNECTED gives true; CONNECTING, SUSPENDED and every other state give false, so a
        // network still coming up is reported as disconnected.
        val isConnected = when (it.a) {
            NetworkInfo.State.CONNECTED -> true
            NetworkInfo.State.DISCONNECTED -> false
            NetworkInfo.State.CONNECTING -> false
            NetworkInfo.State.DISCONNECTING -> false
            NetworkInfo.State.SUSPENDED -> false
            NetworkInfo.State.UNKNOWN -> false
        }
        return n9.n_2.c(
            ConnectionInfo(
                it.c,
                isConnected,
            )
        )
    }
}
