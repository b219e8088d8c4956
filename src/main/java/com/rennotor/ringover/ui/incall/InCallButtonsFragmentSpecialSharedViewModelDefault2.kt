/*
 * On each invoke, passes the fragment, the InCallViewModelInterface class, the activity-owner
 * provider, a null qualifier and null parameters to SipManager.getSharedViewModel.
 */
package com.rennotor.ringover.ui.incall

import androidx.fragment.app.Fragment
import com.rennotor.appcore.sipmanager.SipManager
import org.koin.core.qualifier.Qualifier as KoinQualifier
import kotlin.jvm.internal.Lambda

/**
 * Lazy provider for the activity-scoped InCallViewModelInterface, so fragments of one activity share
 * it.
 */
class InCallButtonsFragmentSpecialSharedViewModelDefault2(private val fragment: Fragment, private val from: InCallButtonsFragmentSpecialSharedViewModelDefault1) : Lambda<Any?>(0), () -> Any? {

    /**
     * Both stay null, so the lookup is unqualified and takes no parameters.
     */
    private val qualifier: KoinQualifier? = null
    private val parameters: org.koin.core.parameter.ParametersDefinition? = null

    override fun invoke(): Any? {
        return SipManager.getSharedViewModel(fragment, InCallViewModelInterface::class, qualifier, from, parameters)
    }
}
