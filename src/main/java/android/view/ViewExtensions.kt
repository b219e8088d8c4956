/*
 * Exposes the helpers of android.view.c_2 as Kotlin extensions and top-level functions. Several
 * names map to the same helper, so changing a behaviour means changing c_2, and every alias
 * follows.
 */
@file:JvmName("ViewExtensions")

package android.view

import android.content.Context

// The app's view extensions under the names the Kotlin files import; each hands on to c_2.

/** Shows the view when visible is true, else removes it from the layout. */
fun View.setVisible(visible: Boolean) = c_2.n(this, visible)

fun View.n(visible: Boolean) = c_2.n(this, visible)

fun View.visible() = c_2.p(this)

fun View.p() = c_2.p(this)

/**
 * Takes the view as an argument instead of as a receiver, for callers without an extension call.
 */
fun show(view: View) = c_2.p(view)

fun View.gone() = c_2.h(this)

fun View.h() = c_2.h(this)

fun View.hideKeyboard() = c_2.i(this)

fun View.i() = c_2.i(this)

/** Calls the action on a click, ignoring clicks within a second of the last one. */
fun View.l(action: (View) -> Unit) = c_2.l(this, action)

fun View.onClick(action: (View) -> Unit) = c_2.l(this, action)

fun View.setOnClick(action: (View) -> Unit) = c_2.l(this, action)

fun View.click(action: (View) -> Unit) = c_2.l(this, action)

fun setClickListener(view: View, action: (View) -> Unit) = c_2.l(view, action)

/** dp to pixels. */
fun Int.g(): Float = c_2.g(this)

/**
 * Returns the dp value in pixels as a float for use as a corner radius, e.g. 8 at density 2 gives
 * 16f.
 */
fun Int.toCornerRadius(): Float = c_2.g(this)

/** dp to whole pixels. */
val Int.dpToPx: Int get() = c_2.e(this)

/**
 * Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 px, which rounds to 5.
 */
fun dpToPx(dp: Int): Int = c_2.e(dp)

fun dp(dp: Int): Int = c_2.e(dp)

/** Reads a text file from the app's assets. */
object AssetFileReader {
    // Gives null when the asset can't be opened or read.
    @JvmStatic
    fun readAssetFile(context: Context, fileName: String): String? = c_2.f(context, fileName)
}
