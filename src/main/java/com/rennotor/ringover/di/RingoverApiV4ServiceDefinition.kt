/*
 * Exposes RingoverApiV4Service through Koin by creating its proxy from the Retrofit registered
 * under the RingoverApiV4 qualifier.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.network.RingoverApiV4Service
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

internal val ringoverApiV4ServiceDefinition: Definition<RingoverApiV4Service> = {
    (get(named("RingoverApiV4")) as Retrofit).create(RingoverApiV4Service::class.java)
}
