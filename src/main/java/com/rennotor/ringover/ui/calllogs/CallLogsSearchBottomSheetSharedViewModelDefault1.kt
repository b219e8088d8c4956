/*
 * Supplies the fragment's host activity as the view model owner, throwing TypeCastException when
 * the fragment has no activity.
 */
package com.rennotor.ringover.ui.calllogs

import androidx.fragment.app.Fragment

class CallLogsSearchBottomSheetSharedViewModelDefault1(private val fragment: Fragment) : () -> Any? {
  override fun invoke(): Any? =
      fragment.activity
          ?: throw TypeCastException("null cannot be cast to non-null type androidx.lifecycle.ViewModelStoreOwner")
}
