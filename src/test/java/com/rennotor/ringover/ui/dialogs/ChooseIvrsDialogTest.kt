/*
 * Drives the IVR choice sheet in a Robolectric activity, with Koin supplying its view model and
 * the tagging manager. Each test opens the sheet with two IVRs through open(). That method
 * registers a filterHolder callback that collects every list the sheet hands back, then lays out
 * the list so that rows exist. One test taps a row and dismisses, and expects exactly one
 * handed-back list with only that IVR selected. The other dismisses untouched and expects no
 * callback.
 */
package com.rennotor.ringover.ui.dialogs

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.CheckableItemBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.rennotor.ringover.tagging.TaggingManagerImpl
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemViewObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** The call-log IVR filter sheet: a tapped IVR is handed back to the filters when the sheet closes. */
@RunWith(RobolectricTestRunner::class)
class ChooseIvrsDialogTest {

    @Before
    fun start() {
        // Koin is started per test and stopped in stop(); starting it while a global context
        // already exists would fail.
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                single<tagging.TaggingManager> { TaggingManagerImpl(FirebaseAnalytics.getInstance(get()), get()) }
                // Both get() calls resolve from the tagging definition above and the Android
                // context.
                viewModel<IvrChooserViewModel> { IVRChooserViewModelImpl(get(), get()) }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
    }

    /**
     * Builds an IVR row object whose number string ends in its id, so id 2 gives "102".
     */
    private fun ivr(id: Long, title: String) = IvrContactItemViewObject(id, title, null, "10$id", false, null, "3F51B5", false)

    private fun open(handed: MutableList<List<*>>): ChooseIvrsDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = ChooseIvrsDialog(listOf(ivr(1, "Sales"), ivr(2, "Support")))
        // Set before show, so the callback is in place whenever the sheet is dismissed.
        sheet.filterHolder = { handed.add(it) }
        sheet.show(activity.supportFragmentManager, "ivrs")
        // Runs queued main-looper work so the fragment's view and list exist before the binding is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = sheet.binding.recyclerView
        // Exact 1080x1920 specs give the RecyclerView a real size, so layout() produces child rows
        // for both IVRs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return sheet
    }

    @Test
    fun tappedIvrIsHandedBackOnDismiss() {
        val handed = mutableListOf<List<*>>()
        val sheet = open(handed)
        val list = sheet.binding.recyclerView
        // Rows are found by title text rather than by position, so the test does not rely on
        // adapter order.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { CheckableItemBinding.bind(it).titleText.text == "Support" }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The sheet hands its selection back on dismissal, so the callback runs only after this
        // idle.
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, handed.size)
        // Only the tapped IVR, id 2, is selected in the returned list; Sales, id 1, stays
        // unselected.
        assertEquals(listOf(2L), handed[0].map { it as IvrContactItemViewObject }.filter { it.isSelected }.map { it.id })
    }

    @Test
    fun unchangedSelectionIsNotHandedBack() {
        val handed = mutableListOf<List<*>>()
        val sheet = open(handed)
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // Dismissing without a tap leaves the selection unchanged, and the sheet hands nothing
        // back.
        assertNull(handed.firstOrNull())
    }
}
