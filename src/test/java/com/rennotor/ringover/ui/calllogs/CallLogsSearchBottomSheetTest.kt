/*
 * Shows CallLogsSearchBottomSheet on a bare AppCompatActivity against the rule's server. One test
 * types a name into the sheet's contact picker and polls until it lists exactly the one contact
 * the search returns; the other sets a two-digit filter and expects an error toast while the sheet
 * stays added.
 */
package com.rennotor.ringover.ui.calllogs

import com.rennotor.appcore.network.StubServerRule
import com.rennotor.ringover.whileWaitingForState
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import com.rennotor.uicore.ViewObjectWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The call-logs search sheet: its contact picker lists what a name finds; a too-short number is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class CallLogsSearchBottomSheetTest {
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false)

    /**
     * Sets a fixed ANDROID_ID, shows the sheet, and drains the main looper so the dialog fragment
     * is added with its views before the tests touch it.
     */
    private fun sheet(): CallLogsSearchBottomSheet {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = CallLogsSearchBottomSheet()
        sheet.show(activity.supportFragmentManager, "search")
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    @Test
    fun aNameListsTheContactsTheSearchFinds() {
        val picker = sheet().searchDialog!!
        picker.viewModel.setQuery("Omar")
        var titles: List<String?> = emptyList()
        // The contacts listed before the search (team mates) give way to what the search finds.
        whileWaitingForState {
            shadowOf(Looper.getMainLooper()).idle()
            titles = picker.contacts.map { ((it as ViewObjectWrapper).viewObject as ContactItemViewObject).title }
            // An exact match, so the contacts listed before the search cannot pass; the last
            // titles seen go into the failure message.
            if (titles == listOf("Omar Bell")) return
            Thread.sleep(20)
        }
        throw AssertionError("the search for Omar lists $titles")
    }

    @Test
    fun aTooShortNumberIsReportedAndTheSheetStaysOpen() {
        val sheet = sheet()
        // Two digits, too few for a number.
        sheet.getViewModel().setFilter("12")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Invalid phone number", ShadowToast.getTextOfLatestToast())
        // The sheet is still attached to the activity after refusing.
        assertTrue(sheet.isAdded)
    }
}
