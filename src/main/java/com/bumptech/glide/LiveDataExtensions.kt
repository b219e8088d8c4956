/*
 * Gives the account screens two spellings of c_2's null-skipping LiveData observation: receiver
 * extensions and plain functions, which Java reaches as static methods of LiveDataExtensions.
 * Every observeEvent path also ends in c_2.q, because c_2.r hands straight on to it.
 */
@file:JvmName("LiveDataExtensions")

package com.bumptech.glide

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

// Observing a LiveData with a plain function while the owner is started (null values left out);
// the names the account screens use for c_2.q and c_2.r.

fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, observer: (T) -> Unit) = c_2.q(this, owner, observer)

fun <T> LiveData<T>.observeEventsWith(owner: LifecycleOwner, observer: (T) -> Unit) = c_2.r(this, owner, observer)

fun <T> observe(data: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) = c_2.q(data, owner, observer)

fun <T> observeEvent(events: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) = c_2.r(events, owner, observer)
