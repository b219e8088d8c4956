/*
 * Holds views found elsewhere. root stays private and is reached only through getRoot, typed as
 * FrameLayout, while the other three are public read-only properties. The types are non-null, so
 * Kotlin callers cannot pass null for any of them.
 */
package com.rennotor.ringover.databinding

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * View binding of the power dialer campaigns page (fragment_power_dialer_campaign): the list, its
 * empty state and the progress overlay; the page builds it from the views it found.
 */
class ChooseNumberTemplateBinding(
    private val root: FrameLayout,
    val emptyState: AppCompatTextView,
    val recyclerView: RecyclerView,
    val progressBar: ProgressBarBinding,
) : ViewBinding {
    override fun getRoot(): FrameLayout = root
}
