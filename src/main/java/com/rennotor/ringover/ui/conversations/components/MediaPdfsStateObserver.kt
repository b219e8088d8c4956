package com.rennotor.ringover.ui.conversations.components

import app.binding.RecyclerViewBinding
import app.logging.Loggers
import com.rennotor.ringover.AppUtils

/**
 * Shows either the empty state or the list and refreshes the adapter when the PDFs change.
 */
internal class MediaPdfsStateObserver(private val binding: RecyclerViewBinding) : (Any) -> Unit by @Suppress("UNUSED_LAMBDA_EXPRESSION") { index ->
    index as List<*>
    /**
     * The log label names the images view model even though this observer serves PDFs.
     */
    Loggers.multiLogger.log(
        AppUtils.concatList(
            "MediaImagesViewVM => state: ",
            index
        )
    )

    with(binding) {
        // Empty state and list are toggled from the same emptiness test, so exactly one of them is
        // shown.
        android.view.c_2.n(emptyState, index.isEmpty())
        android.view.c_2.n(recyclerView, index.isNotEmpty())
        // The whole list is redrawn on each change.
        recyclerView.adapter?.notifyDataSetChanged()
    }
}
