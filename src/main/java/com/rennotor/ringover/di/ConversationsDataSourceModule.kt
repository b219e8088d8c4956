/*
 * Declares an empty Koin module, so loading it registers no definitions at all.
 */
package com.rennotor.ringover.di

import org.koin.dsl.module

internal val conversationsDataSourceModule = module {

}
