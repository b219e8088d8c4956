@file:JvmName("ViewExtensions")

package android.view

// The view helpers the account screens call as extensions; each hands on to the shrunk helpers
// in c_2 (debounced click, visibility, keyboard).

fun View.onClick(action: (View) -> Unit) = c_2.l(this, action)

fun View.click(action: (View) -> Unit) = c_2.l(this, action)

fun View.setClickListener(action: (View) -> Unit) = c_2.l(this, action)

fun View.setVisible(visible: Boolean) = c_2.n(this, visible)

fun View.hideKeyboard() = c_2.i(this)
