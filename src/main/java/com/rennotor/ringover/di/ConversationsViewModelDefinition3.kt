/*
 * Builds a ConversationsExternalViewModelImpl from six dependencies resolved by type in the given
 * Koin scope.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.conversations.external.ConversationsExternalViewModelImpl
import org.koin.core.scope.Scope
import sb.a_2

internal object ConversationsViewModelDefinition3 : Function2<Scope, a_2, ConversationsExternalViewModelImpl> {
    override fun invoke(p1: Scope, p2: a_2): ConversationsExternalViewModelImpl {
        // Because these get() calls follow type inference, changing the constructor's parameter
        // types means the new types must be registered in the scope.
        return ConversationsExternalViewModelImpl(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
        )
    }
}
