/*
 * Renders a ListItemState into the team-contact dialog's binding views, setting the name, the
 * subtitle and, when one is present, the picture.
 */
package com.rennotor.ringover.ui.dialogs

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import common.CoroutineUtils

internal class InCallTeamHeaderObserver(private val owner: InCallTeamContactBottomSheetDialog) : Function1<ListItemState, Unit>
{
    override fun invoke(it: ListItemState) {
        android.view.c_2.n(owner.binding.e as AppCompatTextView, it.subtitle != null)
        // The picture string goes through CoroutineUtils.toImageModel only when the "http" check
        // passes; a null picture skips the image update entirely.
        it.picture?.let { it1 -> com.bumptech.glide.e_2.k(owner.binding.d as AppCompatImageView, if (kotlin.text.m_2.i0(it1, "http", false)) CoroutineUtils.toImageModel(it1) else it1) }
        (owner.binding.g as AppCompatTextView).text = it.name
        (owner.binding.e as AppCompatTextView).text = it.subtitle
    }
}
