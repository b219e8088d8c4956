package utils

import android.content.Context

/** Shows the message in a short toast. */
fun showToast(context: Context, message: CharSequence) = ToastUtils.show(context, message)
