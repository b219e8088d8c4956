/*
 * Exercises BindableAdapter and ContactListAdapter without a RecyclerView. bound creates a holder
 * for an item's view type, binds it and returns the tag the binder set on its view.
 * BindableAdapter chains the items of each AdapterItemDefinition in order and reads its list
 * suppliers again on every count and bind. ContactListAdapter takes the binder from the
 * LayoutDefinition each ViewObjectWrapper carries, even when two definitions share a layout. In
 * its click-callback form it shows a submitted list and reports the clicked item.
 */
package com.rennotor.uicore

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import com.rennotor.ringover.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdaptersTest {
    /**
     * Gives onCreateViewHolder a parent to inflate layouts into.
     */
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    private fun bound(adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>, position: Int): Any? {
        // The cast lets one helper create and bind holders on an adapter of any holder type.
        @Suppress("UNCHECKED_CAST")
        val typed = adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
        val holder = typed.onCreateViewHolder(parent, typed.getItemViewType(position))
        typed.onBindViewHolder(holder, position)
        return holder.itemView.tag
    }

    @Test
    fun bindableAdapterShowsEachDefinitionsItemsInTurnAndRereadsThem() {
        var numbers = listOf(1, 2)
        val adapter = BindableAdapter(
            listOf(
                AdapterItemDefinition(R.layout.progress_bar, { numbers }) { item -> tag = "number $item" },
                AdapterItemDefinition(R.layout.search_bar, { listOf("a") }) { item -> tag = "text $item" }
            )
        )
        // Two numbers plus one text item give 3: position 1 is still in the first definition, and
        // position 2 is the text.
        assertEquals(3, adapter.itemCount)
        assertEquals("number 2", bound(adapter, 1))
        assertEquals("text a", bound(adapter, 2))

        // Reassigning the captured var changes what the supplier returns, so the count becomes 1 +
        // 1 = 2 with no notify call.
        numbers = listOf(7)
        assertEquals(2, adapter.itemCount)
        assertEquals("text a", bound(adapter, 1))
    }

    @Test
    fun contactListAdapterBindsRowsSharingALayoutWithTheirOwnDefinition() {
        val phone = LayoutDefinition(R.layout.item_conversation) { view: android.view.View, item: String -> view.tag = "phone $item" }
        // Same layout as phone, so the layout alone cannot tell the two apart; binding must use
        // the row's own definition.
        val external = LayoutDefinition(R.layout.item_conversation) { view: android.view.View, item: String -> view.tag = "external $item" }
        val rows = listOf(ViewObjectWrapper(external, "x"), ViewObjectWrapper(phone, "y"))
        // The rows put external first while the definitions list phone first, so the definitions'
        // order does not decide the binding.
        val adapter = ContactListAdapter({ rows }, listOf(phone, external))

        assertEquals("external x", bound(adapter, 0))
        assertEquals("phone y", bound(adapter, 1))
    }

    @Test
    fun contactListAdapterWithAClickCallbackShowsTheListSubmittedAndReportsTheClickedRow() {
        val clicked = mutableListOf<Any?>()
        val title = LayoutDefinition(R.layout.item_conversation) { view: android.view.View, item: String ->
            view.findViewById<TextView>(R.id.title).text = item
        }
        val adapter = ContactListAdapter({ item: Any -> clicked.add(item) }, listOf(title))
        // Nothing is shown before submitList.
        assertEquals(0, adapter.itemCount)

        adapter.submitList(listOf(ViewObjectWrapper(title, "first"), ViewObjectWrapper(title, "second")))
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1))
        adapter.onBindViewHolder(holder, 1)
        holder.itemView.performClick()

        assertEquals("second", holder.itemView.findViewById<TextView>(R.id.title).text.toString())
        // The callback receives the wrapped item, not the wrapper.
        assertEquals(listOf<Any?>("second"), clicked)
    }
}
