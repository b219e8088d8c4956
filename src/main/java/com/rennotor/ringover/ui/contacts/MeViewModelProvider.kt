/*
 * Fetches MeViewModel from the Koin container reachable through the given component, with no
 * qualifier or parameters.
 */
package com.rennotor.ringover.ui.contacts

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.MeViewModel
import org.koin.android.ext.android.getKoin

class MeViewModelProvider(
    private val getself: ComponentCallbacks
) : () -> MeViewModel {
    override fun invoke(): MeViewModel {
        return getself.getKoin().get<MeViewModel>(null, null)
    }
}
