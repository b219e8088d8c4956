/*
 * Binds each screen's ViewModel interface to its implementation through Koin's viewModel DSL, so
 * consumers inject the interface type and receive an instance scoped to the Android ViewModel
 * lifecycle.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.login.OAuthLoginViewModel
import com.rennotor.ringover.ui.login.OAuthLoginViewModelImpl
import com.rennotor.ringover.ui.login.PermissionViewModel
import com.rennotor.ringover.ui.login.PermissionViewModelImpl
import com.rennotor.ringover.ui.splash.SplashViewModel
import com.rennotor.ringover.ui.splash.SplashViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * 인증 ViewModel 모듈
 */
val authViewModelModule = module {

    viewModel<SplashViewModel> { SplashViewModelImpl(get()) }

    viewModel<OAuthLoginViewModel> { OAuthLoginViewModelImpl(get(), get()) }

    // Needs no injected dependencies.
    viewModel<PermissionViewModel> { PermissionViewModelImpl() }
}
