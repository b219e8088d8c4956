package com.rennotor.ringover.ui.dialogs

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.account.SignedInUser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The in-call team contact sheet shows its team mate's call log again once the system rebuilds it, through the app's own graph against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class InCallTeamContactBottomSheetDialogTest {
    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun theSheetStillShowsItsTeamMatesCallLogWhenTheActivityIsRecreated() {
        loadKoinModules(module(override = true) { single<MeViewModel> { SignedInUser(RingoverApiResponse.UserResponse(id = 101), null) } })
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        InCallTeamContactBottomSheetDialog(102L).show(screen.get().supportFragmentManager, "contact")
        shadowOf(Looper.getMainLooper()).idle()

        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // The sheet the system rebuilt stays open with the team mate's call-log tab instead of closing.
        val sheet = screen.get().supportFragmentManager.findFragmentByTag("contact") as InCallTeamContactBottomSheetDialog?
        assertEquals(true, sheet?.dialog?.isShowing)
        assertEquals(1, (sheet?.binding?.f as TabLayout?)?.tabCount)
    }
}
