package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.AccountViewModel2
import org.koin.core.definition.Definition

/**
 * All three arguments come from the graph; none are passed by the caller.
 */
internal val AccountViewModelDefinition2: Definition<AccountViewModel2> = { _ ->
    AccountViewModel2(get(), get(), get())
}
