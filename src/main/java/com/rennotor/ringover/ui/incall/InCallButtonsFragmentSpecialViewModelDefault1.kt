/*
 * Resolves InCallActionsViewModel through SipManager.getViewModel with an owner provider that
 * returns the fragment itself, unlike the shared provider, which uses the host activity; qualifier
 * and parameters are null.
 */
package com.rennotor.ringover.ui.incall

import androidx.fragment.app.Fragment
import com.rennotor.appcore.sipmanager.SipManager
import org.koin.core.qualifier.Qualifier as KoinQualifier
import kotlin.jvm.internal.Lambda

class InCallButtonsFragmentSpecialViewModelDefault1(private val owner: Fragment) : Lambda<Any?>(0), () -> Any? {

    private val qualifier: KoinQualifier? = null
    private val parameters: org.koin.core.parameter.ParametersDefinition? = null

    override fun invoke(): Any? {
        return SipManager.getViewModel(owner, InCallActionsViewModel::class, qualifier, { owner }, parameters)
    }
}
