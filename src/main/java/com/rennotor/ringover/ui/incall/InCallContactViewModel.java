/*
 * Backs the in-call contact picker. onContactSelected stores the chosen contact and publishes a
 * ButtonVisibilityState on callOptionsState. The transfer actions leave the screen through the
 * parent DialerViewModel and then pass the parent's current call and a target number to
 * SipViewModel.showCallInfo. init must run before onContactSelected or either transfer action,
 * since those throw when sipViewModel is unset. The parent is attached once through
 * setParentViewModel, and each parent step is skipped while it is absent.
 */
package com.rennotor.ringover.ui.incall;

import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.RingoverCall;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;
import com.rennotor.ringover.ui.contacts.viewobjects.PhoneContactItemViewObject;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Loggers;
import app.logging.MulticastLogger;

public final class InCallContactViewModel extends BaseInCallContactViewModel {
   public SipViewModel sipViewModel;
   public DialerViewModel parentViewModel;
   public ContactItemViewObject contact;
   /**
    * Exposed through getTransferState; a VoicemailAction is posted here after a voicemail
    * transfer.
    */
   public final androidx.lifecycle.d0_2 voicemailEvent = new androidx.lifecycle.d0_2();
   /**
    * Exposed through getAskTransferState; it holds an all-false state from construction until a
    * contact is selected.
    */
   public final androidx.lifecycle.d0_2 callOptionsState = new androidx.lifecycle.d0_2();
   public final p9.a_2 disposables = new p9.a_2();

   @Override
   public final void onCleared() {
      this.disposables.d();
   }

   @Override
   public final void clickOnAskTransfer() {
   }

   @Override
   public final void clickOnHangup() {
      MulticastLogger logger = Loggers.multiLogger;
      // With no parent attached, each parent step below is skipped and only the log line is
      // written.
      DialerViewModel parent = this.parentViewModel;
      if (parent != null) {
         parent.onBackPressed();
      }

      logger.debug(AppUtils.concatObject("clickOnHangup => RingoverCall: ", null));
      parent = this.parentViewModel;
      if (parent != null) {
         parent.onBackPressed();
      }

      parent = this.parentViewModel;
      if (parent != null) {
         parent.onAskTransferCallReleased();
      }

   }

   @Override
   public final void clickOnTransferCallToContact() {
      ContactItemViewObject selectedContact = this.contact;
      // Nothing happens without a selected contact; past that, the method stops quietly when there
      // is no parent, no current call or no number for the contact.
      if (selectedContact != null) {
         DialerViewModel parent = this.parentViewModel;
         if (parent != null) {
            parent.onBackPressed();
         }

         parent = this.parentViewModel;
         if (parent != null) {
            RingoverCall call = parent.getRingoverCall();
            if (call != null) {
               Loggers.multiLogger.debug(AppUtils.concatCall("clickOnTransferCallToContact => Parent origin ringover call : ", call));
               String number = selectedContact.getCallNumber();
               if (number != null) {
                  SipViewModel sip = this.sipViewModel;
                  if (sip != null) {
                     sip.showCallInfo(call, number);
                  } else {
                     // Reached only when init has not run, because sipViewModel is set nowhere
                     // else.
                     Intrinsics.throwUninitializedPropertyAccessException("sipViewModel");
                     throw null;
                  }
               }
            }
         }
      }

   }

   @Override
   public final void clickOnTransferToVoicemail() {
      ContactItemViewObject selectedContact = this.contact;
      if (selectedContact != null) {
         DialerViewModel parent = this.parentViewModel;
         if (parent != null) {
            parent.onBackPressed();
         }

         parent = this.parentViewModel;
         if (parent != null) {
            RingoverCall call = parent.getRingoverCall();
            if (call != null) {
               SipViewModel sip = this.sipViewModel;
               if (sip != null) {
                  // The target is the contact's number with ".voicemail" appended, so the number
                  // 123 becomes "123.voicemail".
                  sip.showCallInfo(call, selectedContact.getCallNumber() + ".voicemail");
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("sipViewModel");
                  throw null;
               }
            }
         }

         // A missing title becomes "", so a VoicemailAction is always built; it is posted even
         // when there was no parent or call to transfer.
         String title = selectedContact.getTitle();
         if (title == null) {
            title = "";
         }

         this.voicemailEvent.i(new VoicemailAction(title));
      }

   }

   @Override
   public final androidx.lifecycle.x_2 getTransferState() {
      return this.voicemailEvent;
   }

   @Override
   public final androidx.lifecycle.x_2 getAskTransferState() {
      return this.callOptionsState;
   }

   @Override
   public final void init(MeViewModel meViewModel, SipViewModel sipViewModel) {
      Intrinsics.checkNotNullParameter(meViewModel, "meViewModel");
      Intrinsics.checkNotNullParameter(sipViewModel, "sipViewModel");
      // Only sipViewModel is kept; meViewModel is null-checked but not stored.
      this.sipViewModel = sipViewModel;
   }

   @Override
   public final void onContactSelected(ContactItemViewObject contact) {
      this.contact = contact;
      SipViewModel sip = this.sipViewModel;
      if (sip == null) {
         Intrinsics.throwUninitializedPropertyAccessException("sipViewModel");
         throw null;
      }

      boolean enableSpeaker = sip.isSpeakerOn();
      // The second flag mirrors the current speaker state; the third is false for a
      // PhoneContactItemViewObject and true for any other contact.
      ButtonVisibilityState state = contact instanceof PhoneContactItemViewObject ? new ButtonVisibilityState(true, enableSpeaker, false) : new ButtonVisibilityState(true, enableSpeaker, true);
      this.callOptionsState.i(state);
   }

   @Override
   public final void setParentViewModel(DialerViewModel viewModel) {
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      Loggers.multiLogger.debug("setParentViewModel => viewModel: " + viewModel);
      // The first parent wins, and later calls only log.
      if (this.parentViewModel == null) {
         this.parentViewModel = viewModel;
      }

   }

   public InCallContactViewModel() {
      Loggers.multiLogger.debug("init => " + this);
      // This starts the button state with every flag false, so observers get a value before any
      // contact is chosen.
      this.callOptionsState.i(new ButtonVisibilityState(false, false, false));
   }
}
