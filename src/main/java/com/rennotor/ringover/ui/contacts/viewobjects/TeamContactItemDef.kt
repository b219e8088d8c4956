/*
 * Fills a contact item layout from a TeamContactItemViewObject: avatar, status background, title,
 * subtitle and a click lambda.
 */
package com.rennotor.ringover.ui.contacts.viewobjects

import android.view.View
import android.view.c_2
import com.rennotor.ringover.R
import com.bumptech.glide.e_2
import databinding.ContactItemBinding
import extensions.toImageModel

/**
 * A null status falls back to the disconnected round drawable, and a null onClickItem makes clicks
 * do nothing.
 */
internal val TeamContactItemDef: View.(TeamContactItemViewObject) -> Unit =
  { state ->
    val binding = ContactItemBinding.bind(this)

    with(binding.avatar) {
      // Without a picture, the default profile drawable is passed instead.
      e_2.k(
        this,
        state.picture?.toImageModel() ?: R.drawable.ic_default_profil
      )

    }
    binding.status.setBackgroundResource(state.status ?: R.drawable.round_disconnected)

    binding.title.text = state.title
    binding.subtitle.text = state.subtitle

    c_2.l(this) { state.onClickItem?.invoke() }

  }
