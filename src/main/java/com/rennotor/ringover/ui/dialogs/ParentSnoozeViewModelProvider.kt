/*
 * Supplies a SnoozeViewModel by calling SipManager.getViewModel with the fragment, the
 * SnoozeViewModel class and a ParentFragmentOwnerProvider. The qualifier and parameters passed
 * alongside them are always null.
 */
package com.rennotor.ringover.ui.dialogs

import androidx.fragment.app.Fragment
import com.rennotor.appcore.sipmanager.SipManager
import kotlin.jvm.internal.Lambda

class ParentSnoozeViewModelProvider(
    private val fragment: Fragment,
    private val from: ParentFragmentOwnerProvider,
) :
    Lambda<SnoozeViewModel>(0), () -> SnoozeViewModel {
    private val qualifier: tb.a_2? = null
    private val parameters: org.koin.core.parameter.ParametersDefinition? = null

    override fun invoke(): SnoozeViewModel = SipManager.getViewModel(
        fragment,
        SnoozeViewModel::class,
        qualifier,
        from,
        parameters,
    )
}
