/*
 * Lazy-injection supplier that fetches MeViewModel from the Koin container reachable through the
 * given component callbacks.
 */
package com.rennotor.ringover.ui.contacts

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.MeViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier

class PhoneContactsFragmentSpecialInjectDefault1 : () -> Any? {
    override fun invoke(): Any? {
        return callbacks.getKoin()
            .get<MeViewModel>(MeViewModel::class, qualifier, parameters)
    }


    /**
     * The Android component whose Koin instance performs the lookup.
     */
    private val callbacks: ComponentCallbacks

    /**
     * Qualifier and parameters are both null because the only constructor sets them so, which
     * selects the unqualified definition with no arguments.
     */
    private val qualifier: Qualifier?

    private val parameters: (() -> ParametersHolder)?

    constructor(callbacks: ComponentCallbacks) {
        this.callbacks = callbacks
        this.qualifier = null
        this.parameters = null
    }
}
