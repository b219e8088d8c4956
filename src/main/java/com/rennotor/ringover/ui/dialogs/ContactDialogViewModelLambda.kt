/*
 * Produces, on each call, l0_2.p's result for the owner and the ContactDialogViewModel class.
 */
package com.rennotor.ringover.ui.dialogs

import androidx.lifecycle.LifecycleOwner as r_2
import com.google.android.play.core.assetpacks.l0_2

class ContactDialogViewModelLambda(private val owner: r_2) :  () -> Any by {
        l0_2.p(owner, ContactDialogViewModel::class, null, null)
}
