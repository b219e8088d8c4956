/*
 * Transfer-screen view model that turns user actions into state objects held in three lifecycle
 * fields. Clicks and contact choices feed transferState, returned by getSelectedContact. Tab
 * changes rebuild the InCallButtonState in callState, returned by getDialerState, while
 * getContactsLiveData returns transferTitleState. setup must run before getRingoverCall, and
 * setParentViewModel keeps only the first parent it receives.
 */
package com.rennotor.ringover.ui.incall;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.RingoverCall;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;

import app.logging.Loggers;
import app.logging.MulticastLogger;

public final class InCallViewModel2 extends DialerViewModel {
  public RingoverCall ringoverCall;
  public InCallViewModelInterface parentViewModel;
  /**
   * Seeded with an all-false InCallButtonState by the constructor and given a new state on each
   * fragmentChanged.
   */
  public final androidx.lifecycle.d0_2 callState = new androidx.lifecycle.d0_2();
  public final androidx.lifecycle.d0_2 transferState = new androidx.lifecycle.d0_2();
  public final androidx.lifecycle.d0_2 transferTitleState = new androidx.lifecycle.d0_2();
  public final p9.a_2 disposables = new p9.a_2();

  @Override
  public final void onCleared() {
    disposables.d();
  }

  @Override
  public final androidx.lifecycle.d0_2 getContactsLiveData() {
    return transferTitleState;
  }

  @Override
  public final void onBackPressed() {
  }

  @Override
  public final void clickOnTransferTitle() {
    Loggers.multiLogger.debug("clickOnTransferTitle =>");
    transferState.i(ContactsEmptyState.instance);
  }

  @Override
  public final androidx.lifecycle.x_2 getSelectedContact() {
    return transferState;
  }

  @Override
  public final RingoverCall getRingoverCall() {
    RingoverCall call = ringoverCall;
    if (call == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ringoverCall");
      throw null;
    } else {
      return call;
    }
  }

  @Override
  public final androidx.lifecycle.x_2 getDialerState() {
    return callState;
  }

  @Override
  public final void setup(MeViewModel meViewModel, SipViewModel sipViewModel, RingoverCall ringoverCall) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(meViewModel, "meViewModel");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sipViewModel, "sipViewModel");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ringoverCall, "ringoverCall");
    this.ringoverCall = ringoverCall;
  }

  @Override
  public final void onAskTransferCallReleased() {
    Loggers.multiLogger.debug("onAskTransferCallReleased => ");
  }

  @Override
  public final void onContactChosen(ContactItemViewObject contact) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contact, "contact");
    MulticastLogger multicastLogger = Loggers.multiLogger;
    StringBuilder message = new StringBuilder("onContactChosen => contact: ");
    message.append(contact);
    multicastLogger.debug(message.toString());
    ContactItemViewObject copy = contact.copy();
    copy.setOnClickItem(null);
    transferState.i(new ContactSelected(copy));
  }

  @Override
  public final void setParentViewModel(InCallViewModelInterface viewModel) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    MulticastLogger logger = Loggers.multiLogger;
    StringBuilder message = new StringBuilder("setParentViewModel => viewModel: ");
    message.append(viewModel);
    logger.debug(message.toString());
    if (parentViewModel == null) {
      parentViewModel = viewModel;
    }
  }

  @Override
  public final void clickOnContact() {
    Loggers.multiLogger.debug("clickOnContact =>");
    transferState.i(ClickOnContactEvent.INSTANCE);
  }

  @Override
  public final void clickOnDialer() {
    Loggers.multiLogger.debug("clickOnDialer =>");
    transferState.i(DialerEmptyState.instance);
  }


  /**
   * Seeds callState so that observers see a state with every flag off before any tab is reported.
   */
  public InCallViewModel2() {
    MulticastLogger logger = Loggers.multiLogger;
    StringBuilder message = new StringBuilder("init => ");
    message.append(this);
    logger.debug(message.toString());
    callState.i(new InCallButtonState(false, false, false));
  }


  @Override
  public final void fragmentChanged(TransferTabCategory type) {
    boolean showBackIcon = false;
    boolean showKeypadBtn = false;
    boolean showContactBtn = false;
    MulticastLogger logger = Loggers.multiLogger;
    StringBuilder message = new StringBuilder("fragmentChanged => type: ");
    message.append(type);
    logger.debug(message.toString());
    if (type instanceof DefaultTabCategory) {
      showBackIcon = true;
    } else if (type instanceof RecentsTabCategory) {
      showKeypadBtn = true;
    } else if (type instanceof ContactsTabCategory) {
      showContactBtn = true;
    }
    callState.i(new InCallButtonState(showBackIcon, showKeypadBtn, showContactBtn));
  }
}
