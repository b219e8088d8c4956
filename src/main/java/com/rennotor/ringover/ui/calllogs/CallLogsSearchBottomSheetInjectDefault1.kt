/*
 * Looks up MeViewModel in the Koin container reached through the given ComponentCallbacks, with a
 * null qualifier; parameters stays null and is not passed to the lookup.
 */
package com.rennotor.ringover.ui.calllogs

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.MeViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import org.koin.android.ext.android.getKoin

class CallLogsSearchBottomSheetInjectDefault1(private val callbacks: ComponentCallbacks) : () -> Any? {
  private val qualifier: KoinQualifier? = null

  private val parameters: (() -> Any?)? = null

  override fun invoke(): Any? {
    val koin = callbacks.getKoin()
    return koin.get(MeViewModel::class, qualifier)
  }
}
