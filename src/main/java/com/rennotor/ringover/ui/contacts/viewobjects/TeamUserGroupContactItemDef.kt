/*
 * Fills an avatar-and-title layout from a TeamUserGroupContactItemViewObject, showing a tinted
 * letter avatar instead of a picture.
 */
package com.rennotor.ringover.ui.contacts.viewobjects

import android.content.res.ColorStateList
import android.view.View
import android.view.c_2
import androidx.core.content.ContextCompat
import com.rennotor.ringover.R
import app.binding.AvatarTitleBinding

/**
 * The avatar tint comes from the icon colour resolved through the view's context, and a null or
 * empty title leaves the avatar text null, so "sales" shows "S".
 */
val TeamUserGroupContactItemDef: View.(TeamUserGroupContactItemViewObject) -> Unit =
  { data ->
    val binding = AvatarTitleBinding.bind(this)

    binding.avatar.backgroundTintList =
      ColorStateList.valueOf(ContextCompat.getColor(context, R.color.iconColor))
    // The avatar shows the upper-cased first letter of the group name
    binding.avatar.text =
      data.title?.firstOrNull()?.toString()?.uppercase()

    binding.title.text = data.title

    c_2.l(this) { data.onClickItem?.invoke() }
  }
