package com.rennotor.ringover.ui.splash

import com.google.gson.Gson
import com.rennotor.ringover.MainApplication
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start's first branch: with no saved session the splash is done at once (and moves on to sign-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SplashViewModelTest {

    @After
    fun stopKoin() {
        GlobalContext.stop()
    }

    @Test
    fun withoutASavedSessionTheSplashIsDoneAtOnce() {
        // appModule, which binds the app's Gson, is not in the build yet; the sign-in needs one to be built.
        loadKoinModules(module { single { Gson() } })
        val viewModel = GlobalContext.get().get<SplashViewModel>()
        assertSame(SplashDone.INSTANCE, viewModel.state.value)
    }
}
