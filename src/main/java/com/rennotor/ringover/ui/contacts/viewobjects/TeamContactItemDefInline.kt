/*
 * Fills the channel internal number item layout from a TeamContactItemViewObject, using only its
 * picture, title and click callback.
 */
package com.rennotor.ringover.ui.contacts.viewobjects

import android.view.View
import android.view.c_2
import com.rennotor.ringover.R
import com.bumptech.glide.e_2
import app.support.ChannelInternalNumberItemBinding
import extensions.toImageModel

/**
 * Status and subtitle are ignored here, and a null onClickItem makes clicks do nothing.
 */
internal val TeamContactItemDefInline: View.(TeamContactItemViewObject) -> Unit =
  { state ->
    val binding = ChannelInternalNumberItemBinding.bind(this)

    with(binding.avatar) {
      // Without a picture, the default profile drawable is passed instead.
      e_2.k(
        this,
        state.picture?.toImageModel() ?: R.drawable.ic_default_profil
      )
    }

    binding.title.text = state.title

    c_2.l(this) { state.onClickItem?.invoke() }

  }
