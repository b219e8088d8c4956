/*
 * Kotlin extension names over e_2; k and loadPictureOrThumbnail make the identical circle-crop
 * call.
 */
package com.bumptech.glide

import android.widget.ImageView

/*
 * Image loading of the conversation rows under the names they call, each handing on to e_2: a
 * picture cut to a circle, or with rounded corners (radius in pixels).
 */

fun ImageView.k(model: Any?) = e_2.k(this, model)

fun ImageView.loadPictureOrThumbnail(model: Any?) = e_2.k(this, model)

/**
 * toInt truncates, so 2.9f is drawn with a radius of 2 pixels.
 */
fun ImageView.loadRoundedPictureOrThumbnail(model: Any?, radius: Float) = e_2.m(this, model, radius.toInt())
