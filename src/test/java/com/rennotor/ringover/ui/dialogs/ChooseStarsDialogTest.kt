package com.rennotor.ringover.ui.dialogs

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse.CallLogStar
import com.rennotor.ringover.tagging.TaggingManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The call-log star filter sheet: a tap toggles a star in the shared selection and its toggle's look follows. */
@RunWith(RobolectricTestRunner::class)
class ChooseStarsDialogTest {

    @Before
    fun start() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                single<tagging.TaggingManager> { TaggingManagerImpl(FirebaseAnalytics.getInstance(get()), get()) }
                viewModel<CallLogStarViewModel> { StarFilterViewModel(get(), get()) }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun tappingStarsTogglesThemInTheSelection() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = ChooseStarsDialog(listOf(CallLogStar.Star1))
        sheet.show(activity.supportFragmentManager, "stars")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1.0f, sheet.binding.checkStar1.alpha)
        assertEquals(0.3f, sheet.binding.checkWarning.alpha)

        sheet.binding.checkWarning.performClick()
        sheet.binding.checkStar1.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(CallLogStar.Warning), sheet.viewModel.value.let { (it as CallLogStarViewModel).selectedStars.value })
        assertEquals(1.0f, sheet.binding.checkWarning.alpha)
        assertEquals(0.3f, sheet.binding.checkStar1.alpha)
        assertTrue(sheet.getViewModel().hasChanges())
    }
}
