/*
 * Shows the tag sheet with two tags, one already selected, then taps the unselected one,
 * dismisses, and checks what the TagsSelectionListener receives. The listener is set before show,
 * and the reported list is read only after dismissal has run on the main looper.
 */
package com.rennotor.ringover.ui.dialogs

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.rennotor.ringover.R
import com.rennotor.ringover.tagging.TaggingManagerImpl
import com.rennotor.ringover.ui.components.TagItemViewObject
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The tag sheet: lists the tags it is given and, on close, hands back the changed selection. */
@RunWith(RobolectricTestRunner::class)
class ChooseTagsDialogTest {

    @Before
    fun start() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                single<tagging.TaggingManager> { TaggingManagerImpl(FirebaseAnalytics.getInstance(get()), get()) }
                viewModel<BaseTagFilterViewModel> { TagFilterViewModel(get(), get()) }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun aClickedTagIsReportedSelectedWhenTheSheetCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The expected result shows that VIP starts unselected and Lead starts selected.
        val sheet = ChooseTagsDialog(listOf(
            TagItemViewObject("1", "VIP", "#C62828", false),
            TagItemViewObject("2", "Lead", "#2E7D32", true)))
        // Stays null if the sheet never reports; the !! below would then fail the test.
        var reported: List<*>? = null
        sheet.listener = TagsSelectionListener { reported = it }
        sheet.show(activity.supportFragmentManager, "tags")
        shadowOf(Looper.getMainLooper()).idle()

        val list = sheet.binding.recyclerView
        // Measured unspecified and laid out in a 1000x1000 box, so the adapter's rows are created.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals(2, list.adapter!!.itemCount)
        // The row is found by its title text, not by its position.
        val vipRow = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title).text.toString() == "VIP" }
        vipRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The selection is reported on dismissal.
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        // Ids are sorted so the check ignores list order: the tapped VIP, id 1, joins the already
        // selected Lead, id 2.
        val selected = reported!!.map { it as TagItemViewObject }.filter { it.isSelected }.map { it.id }.sorted()
        assertEquals(listOf("1", "2"), selected)
    }
}
