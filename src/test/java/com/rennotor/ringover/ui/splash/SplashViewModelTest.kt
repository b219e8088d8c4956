/*
 * Resolves SplashViewModel from the Koin container that MainApplication starts. With the
 * preferences cleared, its state must be SplashDone right after it is built. The container is
 * stopped after the test so that the next application start in the same process can start its own.
 */
package com.rennotor.ringover.ui.splash

import com.rennotor.appcore.PersistenceManager
import com.rennotor.ringover.MainApplication
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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
        // No saved session, whatever an earlier test in this sandbox signed in with.
        PersistenceManager.getInstance().getContext().applicationContext
            .getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0).edit().clear().commit()
        val viewModel = GlobalContext.get().get<SplashViewModel>()
        assertSame(SplashDone.INSTANCE, viewModel.state.value)
    }
}
