/*
 * Fetches the CallLogsViewModel shared through the owner that from supplies, by calling
 * SipManager.getSharedViewModel with a null qualifier and null parameters.
 */
package com.rennotor.ringover.ui.calllogs

import androidx.fragment.app.Fragment
import org.koin.core.qualifier.Qualifier as KoinQualifier
import com.rennotor.appcore.sipmanager.SipManager

class CallLogsSearchBottomSheetSharedViewModelDefault2(
  private val fragment: Fragment,
  from: CallLogsSearchBottomSheetSharedViewModelDefault1,
) : () -> Any? {
  private val qualifier: KoinQualifier? = null

  // Supplies the activity that owns the shared view model
  private val from: () -> Any? = from

  private val parameters: (() -> Any?)? = null

  override fun invoke(): Any? =
      SipManager.getSharedViewModel(fragment, CallLogsViewModel::class, qualifier, { from() as androidx.lifecycle.ViewModelStoreOwner }, null)
}
