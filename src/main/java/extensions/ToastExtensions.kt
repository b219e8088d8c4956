/*
 * The receiver context is passed to ToastUtils.showError, and the null check keeps null from
 * reaching it.
 */
package extensions

import android.content.Context
import utils.ToastUtils

/** Shows an error message in a short toast; a null message shows nothing. */
fun Context.toastError(message: String?) {
    if (message != null) ToastUtils.showError(this, message)
}
