package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.statistics.StatisticsFiltersViewModel
import org.koin.core.definition.Definition

/**
 * Both arguments come from Koin by type; the definition builds nothing at declaration time.
 */
val StatisticsFiltersViewModelDefinition: Definition<StatisticsFiltersViewModel> =
    { StatisticsFiltersViewModel(get(), get()) }
