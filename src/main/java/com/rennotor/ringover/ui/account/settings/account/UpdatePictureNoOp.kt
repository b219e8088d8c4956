/*
 * A single shared handler that ignores its argument and does nothing.
 */
package com.rennotor.ringover.ui.account.settings.account

internal object UpdatePictureNoOp : (p9.b_2) -> Unit {
  override operator fun invoke(noOp: p9.b_2) { /* NOTHING */
  }
}
