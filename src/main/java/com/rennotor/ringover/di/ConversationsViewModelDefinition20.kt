/*
 * Builds a ConversationsChannelFiltersViewModelImpl from three dependencies resolved by type in
 * the given Koin scope.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.conversations.omnichannel.ConversationsChannelFiltersViewModelImpl
import org.koin.core.scope.Scope
import sb.a_2

internal object ConversationsViewModelDefinition20 : Function2<Scope, a_2, ConversationsChannelFiltersViewModelImpl> {
    override fun invoke(p1: Scope, p2: a_2): ConversationsChannelFiltersViewModelImpl {
        // Each call returns a new view model, while its dependencies are supplied as the scope
        // defines them.
        return ConversationsChannelFiltersViewModelImpl(
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
