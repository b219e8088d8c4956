package com.rennotor.ringover.ui.contacts

/**
 * What the external contacts page shows: its rows, or the text shown in their place when
 * isEmptyStateVisible is true.
 */
data class CallLogListState(
    val emptyStateText: String?,
    val items: List<Any>,
    val isEmptyStateVisible: Boolean,
)
