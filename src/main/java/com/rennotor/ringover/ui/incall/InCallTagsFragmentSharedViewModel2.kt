package com.rennotor.ringover.ui.incall

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InCallTagsFragmentSharedViewModel2(
    private val thisSharedViewModel: Fragment,
    private val from: InCallTagsFragmentSharedViewModel1
) : Lambda<Any?>(0), () -> Any? {
    private val qualifier: Qualifier? = null

    private val parameters: ParametersDefinition? = null

    override fun invoke(): Any? {
        // Using the activity from InCallTagsFragmentSharedViewModel1 as store owner lets fragments
        // of one activity share a single InCallViewModelInterface.
        return com.rennotor.appcore.sipmanager.SipManager.getSharedViewModel(thisSharedViewModel, InCallViewModelInterface::class, qualifier, from, parameters)
    }
}
