/*
 * Returns whatever l0_2.p yields for this lifecycle owner and the BaseTagFilterViewModel class,
 * passing null for the last two arguments.
 */
package com.rennotor.ringover.ui.dialogs

import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.assetpacks.l0_2

class ChooseTagsDialogSpecial1(private val owner: LifecycleOwner) : () -> BaseTagFilterViewModel {
   override fun invoke(): BaseTagFilterViewModel = l0_2.p(owner, BaseTagFilterViewModel::class, null, null)
}
