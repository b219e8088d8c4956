package com.rennotor.ringover.ui.calllogs

import androidx.lifecycle.ViewModelStoreOwner
import com.rennotor.ringover.util.AssetPackUtils
import org.koin.core.qualifier.Qualifier as KoinQualifier

class CallLogsSearchBottomSheetViewModelDefault1(private val owner: ViewModelStoreOwner) : () -> Any? {
  /**
   * The null qualifier and parameters select the default CallLogListViewModel binding.
   */
  private val qualifier: KoinQualifier? = null

  private val parameters: (() -> Any?)? = null

  /**
   * Resolved against the given owner, so its lifetime follows that owner.
   */
  override fun invoke(): Any? =
      AssetPackUtils.resolveViewModel(owner, CallLogListViewModel::class, qualifier, parameters)
}
