package com.rennotor.ringover.di

import org.koin.dsl.module

/**
 * 인증 Repository 모듈
 */
val authRepositoryModule = module {
}
