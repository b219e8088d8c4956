package com.rennotor.ringover.ui.calllogs

import androidx.lifecycle.ViewModelStoreOwner
import com.rennotor.ringover.util.AssetPackUtils
import org.koin.core.qualifier.Qualifier as KoinQualifier

class TranscriptionTranslateBottomSheetDialogViewModelDefault1(private val owner: ViewModelStoreOwner) : () -> Any? {
  /**
   * The null qualifier and parameters select the default CallLogSearchViewModel binding for this
   * owner.
   */
  private val qualifier: KoinQualifier? = null

  private val parameters: (() -> Any?)? = null

  override fun invoke(): Any? =
      AssetPackUtils.resolveViewModel(owner, CallLogSearchViewModel::class, qualifier, parameters)
}
