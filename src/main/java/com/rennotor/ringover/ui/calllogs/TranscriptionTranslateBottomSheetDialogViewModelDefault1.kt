/*
 * Gets CallLogSearchViewModel through Koin's getViewModel on the given owner with a null
 * qualifier; the instance lives in that owner's ViewModelStore, so calls on one owner share it.
 */
package com.rennotor.ringover.ui.calllogs

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier

class TranscriptionTranslateBottomSheetDialogViewModelDefault1(private val owner: ViewModelStoreOwner) : () -> Any? {
  private val qualifier: KoinQualifier? = null

  private val parameters: (() -> Any?)? = null

  override fun invoke(): Any? =
      owner.getViewModel(qualifier = qualifier, clazz = CallLogSearchViewModel::class)
}
