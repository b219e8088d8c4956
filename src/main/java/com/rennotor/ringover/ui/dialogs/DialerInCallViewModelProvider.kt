/*
 * Produces an InCallViewModelInterface on each call by handing the host activity from
 * DialerActivityProvider, the interface class and null lookup options to l0_2.p.
 */
package com.rennotor.ringover.ui.dialogs

import androidx.fragment.app.Fragment
import com.rennotor.ringover.ui.incall.InCallViewModelInterface
import org.koin.core.qualifier.Qualifier as KoinQualifier
import com.google.android.play.core.assetpacks.l0_2

class DialerInCallViewModelProvider(val fragment: Fragment, private val from : DialerActivityProvider): Function0<InCallViewModelInterface>
{
    /**
     * Qualifier and parameters both stay null, so the lookup is made without either.
     */
    private val qualifier: KoinQualifier? = null
    private val parameters: Function0<*>? = null
    /**
     * The activity is fetched first, so a detached fragment throws before any view model is
     * requested.
     */
    override fun invoke(): InCallViewModelInterface = l0_2.p(from(), InCallViewModelInterface::class, qualifier, parameters)
}
