package com.rennotor.ringover.ui.dialogs

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChooseTagsDialogSpecial1(private val owner: LifecycleOwner) : () -> BaseTagFilterViewModel {
   /**
    * Resolves the view model through Koin against this owner, with no qualifier and no parameters.
    */
   override fun invoke(): BaseTagFilterViewModel = owner.getViewModel(BaseTagFilterViewModel::class, null, null)
}
