/*
 * Lazy provider for InCallSetupViewModel through SipManager.getViewModel. Its store-owner lambda
 * returns the fragment itself, unlike the shared provider, which supplies the hosting activity.
 */
package com.rennotor.ringover.ui.incall

import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InCallTagsFragmentViewModel1(
    private val thisViewModel: LifecycleOwner
) : Lambda<Any?>(0), () -> Any? {
    private val qualifier: Qualifier? = null

    private val parameters: ParametersDefinition? = null

    override fun invoke(): Any? {
        // A LifecycleOwner that is not a Fragment makes this cast throw ClassCastException.
        return com.rennotor.appcore.sipmanager.SipManager.getViewModel(thisViewModel as androidx.fragment.app.Fragment, InCallSetupViewModel::class, qualifier, { thisViewModel }, parameters)
    }
}
