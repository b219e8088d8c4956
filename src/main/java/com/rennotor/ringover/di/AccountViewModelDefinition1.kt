/*
 * Holds a Koin definition that builds AccountViewModel from two dependencies resolved by type.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.AccountViewModel
import org.koin.core.definition.Definition

internal val AccountViewModelDefinition1: Definition<AccountViewModel> = { _ ->
    AccountViewModel(get(), get())
}
