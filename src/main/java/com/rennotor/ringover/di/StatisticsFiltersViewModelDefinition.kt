package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.statistics.StatisticsFiltersViewModel
import com.rennotor.ringover.ui.account.statistics.StatisticsFiltersViewModelImpl
import org.koin.core.definition.Definition

/**
 * The argument comes from Koin by type; the definition builds nothing at declaration time.
 */
val StatisticsFiltersViewModelDefinition: Definition<StatisticsFiltersViewModel> =
    { StatisticsFiltersViewModelImpl(get()) }
