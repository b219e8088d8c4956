/*
 * Registers the authentication and current-user use cases as Koin factories, so each injection
 * builds a new instance whose constructor arguments get() resolves by type from the loaded
 * modules.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.auth.IntrospectRequestUseCase
import com.rennotor.appcore.business.auth.AuthRequestUseCase
import com.rennotor.appcore.business.auth.DeletePushRegisterUseCase
import com.rennotor.appcore.business.auth.OAuthFromPersistentUseCase
import com.rennotor.appcore.business.auth.OAuthRequestUseCase
import com.rennotor.appcore.business.me.GetMeUseCase
import org.koin.dsl.module

/**
 * 인증 관련 UseCase 모듈
 */
val authInteractorModule = module {

    // Unresolvable get() arguments fail only when this factory runs.
    factory { AuthRequestUseCase(get(), get()) }
    factory { DeletePushRegisterUseCase(get(), get()) }
    factory { OAuthRequestUseCase(get(), get(), get()) }
    factory { GetMeUseCase(get(), get()) }
    factory { OAuthFromPersistentUseCase(get()) }
    factory { IntrospectRequestUseCase(get()) }
}
