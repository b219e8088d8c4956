/*
 * Resolves a MeViewModel from the Koin container reachable through the given ComponentCallbacks,
 * with no qualifier and no parameters, and looks it up again on every call to invoke.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.MeViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChannelConversationMessageActionsBottomSheetInjectDefault1(
  private val `$this_inject`: ComponentCallbacks,
) : () -> MeViewModel {
  /**
   * Both stay null, so Koin picks the unqualified MeViewModel definition.
   */
  private val qualifier: Qualifier? = null
  private val parameters: ParametersDefinition? = null

  override fun invoke(): MeViewModel {
    return `$this_inject`.getKoin().get(MeViewModel::class, qualifier, parameters)
  }
}
