/*
 * Builds a PostEmailViewModelImpl from seven dependencies resolved by type in the given Koin
 * scope.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.conversations.omnichannel.email.PostEmailViewModelImpl
import org.koin.core.scope.Scope
import sb.a_2

internal object ConversationsViewModelDefinition19 : Function2<Scope, a_2, PostEmailViewModelImpl> {
    override fun invoke(p1: Scope, p2: a_2): PostEmailViewModelImpl {
        // If the scope has no definition for any parameter type, resolution fails before the view
        // model exists.
        return PostEmailViewModelImpl(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
        )
    }
}
