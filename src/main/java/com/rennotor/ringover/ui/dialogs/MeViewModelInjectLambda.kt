/*
 * On each call, fetches a MeViewModel from Koin through the given callbacks, with no qualifier or
 * parameters.
 */
package com.rennotor.ringover.ui.dialogs

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.MeViewModel
import org.koin.android.ext.android.getKoin

class MeViewModelInjectLambda(private val callbacks: ComponentCallbacks) :  () -> Any by {
        callbacks.getKoin().get(MeViewModel::class, null, null)
}
