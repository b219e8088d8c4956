/*
 * Supplier that obtains ContactsViewModelBase through Koin's getViewModel on the given store
 * owner, so the instance is kept in, and reused from, that owner's ViewModelStore.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier

class PhoneContactsFragmentSpecialViewModelDefault1 : () -> Any? {
    override fun invoke(): Any? {
        return this.owner.getViewModel(
            clazz = ContactsViewModelBase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }


    private val owner: ViewModelStoreOwner

    /**
     * Qualifier and parameters stay null because the only constructor sets them so, selecting the
     * unqualified definition without arguments.
     */
    private val qualifier: Qualifier?

    private val parameters: (() -> ParametersHolder)?

    constructor(owner: ViewModelStoreOwner) {
        this.owner = owner
        this.qualifier = null
        this.parameters = null
    }
}
