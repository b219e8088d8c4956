/*
 * Rejects a null argument by throwing a NullPointerException with the message "it", and does
 * nothing for any other value.
 */
package com.rennotor.ringover.ui.dialogs

object ChooseTagsDialogInitObservables1 : (Any?) -> Unit {
   override fun invoke(it: Any?) {
      it ?: throw NullPointerException("it")
   }
}
