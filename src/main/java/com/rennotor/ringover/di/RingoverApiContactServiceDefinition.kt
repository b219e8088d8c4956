/*
 * Provides RingoverApiContactService as a Koin singleton by creating its proxy from the Retrofit
 * registered as RingoverApiContact.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.network.RingoverApiContactService
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

internal val ringoverApiContactServiceDefinition: Definition<RingoverApiContactService> = {
    (get(named("RingoverApiContact")) as Retrofit).create(RingoverApiContactService::class.java)
}
