/*
 * Builds a ConversationsExternalFiltersViewModel from two dependencies resolved by type in the
 * given Koin scope.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.conversations.external.ConversationsExternalFiltersViewModel
import org.koin.core.scope.Scope
import sb.a_2

internal object ConversationsViewModelDefinition21 : Function2<Scope, a_2, ConversationsExternalFiltersViewModel> {
    override fun invoke(p1: Scope, p2: a_2): ConversationsExternalFiltersViewModel {
        // Both get() calls infer their types from the constructor's two parameters.
        return ConversationsExternalFiltersViewModel(
            p1.get(),
            p1.get()
        )
    }
}
