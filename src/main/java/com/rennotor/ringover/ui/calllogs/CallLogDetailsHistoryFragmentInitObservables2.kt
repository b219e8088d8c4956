/*
 * Observer callback for the history list. It logs the list and passes opposite flags for the
 * empty-state view and the recycler view to c_2.n. When the list is not empty, it rebuilds
 * fragment.items as definition-wrapped view objects and then asks the adapter to redraw.
 */
package com.rennotor.ringover.ui.calllogs

import android.view.c_2
import com.rennotor.ringover.ui.calllogs.viewobjects.HistoryCallItemDefinition
import com.rennotor.ringover.ui.calllogs.viewobjects.HistoryCallItemViewObject
import com.rennotor.ringover.ui.calllogs.viewobjects.HistoryConversationMessageItemDefinition
import com.rennotor.ringover.ui.calllogs.viewobjects.HistoryExternalConversationMessageItemViewObject
import com.rennotor.ringover.ui.calllogs.viewobjects.HistoryItemViewObject
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.ViewObjectWrapper
import app.logging.Loggers
import kotlin.jvm.internal.Lambda

internal class CallLogDetailsHistoryFragmentInitObservables2(private val fragment: CallLogDetailsHistoryFragment) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(it: Any?) {
        (it as List<HistoryItemViewObject>).let {
            Loggers.multiLogger.log("initObservables => viewModel.state: $it")
            // The two flags are always opposites, so exactly one of the empty-state view and the
            // recycler view receives true.
            c_2.n(fragment.binding.emptyState, it.isEmpty())
            c_2.n(fragment.binding.recyclerView, it.isNotEmpty())
            // An empty list leaves fragment.items and the adapter untouched, so the previous
            // entries stay in items.
            if (it.isNotEmpty()) {
                fragment.items = it.mapNotNull {historyItem ->
                    when (historyItem ) {
                        is HistoryCallItemViewObject ->  ViewObjectWrapper(HistoryCallItemDefinition.definition, historyItem)
                        is HistoryExternalConversationMessageItemViewObject ->  ViewObjectWrapper(HistoryConversationMessageItemDefinition.definition, historyItem)
                        else -> {
                            // Any other HistoryItemViewObject subtype is dropped by mapNotNull, so
                            // items can be shorter than the incoming list.
                            null
                        }
                    }
                }
                (fragment.binding.recyclerView.adapter as? ContactListAdapter)?.notifyDataSetChanged()
            }
        }
    }
}
