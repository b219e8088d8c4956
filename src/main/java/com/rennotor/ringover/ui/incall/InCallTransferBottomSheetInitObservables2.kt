/*
 * Observer that moves the transfer sheet between its child screens. It pops back or closes the
 * sheet on an empty contacts state. It opens the pickup-contact, confirm-transfer or dialer
 * fragment for the other states, passing each replaceFragment call a tab category.
 */
package com.rennotor.ringover.ui.incall

import android.os.Bundle
import app.logging.Loggers

internal class InCallTransferBottomSheetInitObservables2(
  private val owner: InCallTransferBottomSheet): (InCallState2) -> Unit {
  override fun invoke(state: InCallState2) {
    // Any other InCallState2 subtype matches no branch and does nothing.
    when(state){
      is ContactsEmptyState ->{
        when{
          // Popping needs at least two entries so the first child fragment stays; with one or zero
          // entries the whole sheet closes instead.
          owner.childFragmentManager.backStackEntryCount > 1 -> {
            owner.childFragmentManager.popBackStack()
            // Tells the view model which screen is now showing after the pop.
            owner.viewModel.fragmentChanged(RecentsTabCategory.instance)
          }
          else -> {
            owner.dismiss()
          }
        }
      }
      is ClickOnContactEvent -> {
        owner.replaceFragment(InCallPickupContactFragment(), RecentsTabCategory.instance)
      }
      is ContactSelected -> {
        Loggers.tree.v("OneShotAction.OnContactChosen => contact: ${state.contact}")
        owner.replaceFragment(InCallConfirmTransferFragment().apply {
          // The receiving fragment has to read the contact back under this same "CONTACT" key.
          arguments = Bundle().apply { putSerializable("CONTACT",state.contact) }
        }, DefaultTabCategory.instance)
      }
      is DialerEmptyState ->{
        owner.replaceFragment(InCallDialerFragment(), ContactsTabCategory.instance)
      }
    }
  }
}
