/*
 * Turns recipient picks into view model calls for NewConversationExternalActivity: an external
 * contact id, a typed number string or a phone contact id each goes to its matching setter. Each
 * method asks the activity for its view model at call time, so the listener holds only the
 * activity and keeps no reference to the view model itself.
 */
package com.rennotor.ringover.ui.conversations.external;

import com.rennotor.ringover.ui.account.NavigationIntentFactory;
import com.rennotor.ringover.ui.dialogs.StringConsumer;

public final class ExternalContactsActionListener implements ExternalContactListener, StringConsumer {
   /**
    * Held for the listener's whole life; getViewModel is called on it at every pick.
    */
   public final NewConversationExternalActivity activity;

   public ExternalContactsActionListener(NewConversationExternalActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onContactChosen(long contactId) {
      NavigationIntentFactory factory = NewConversationExternalActivity.Companion;
      // A chosen external contact becomes the recipient.
      this.activity.getViewModel().setToContactExternal(contactId);
   }

   @Override
   public void accept(String number) {
      NavigationIntentFactory factory = NewConversationExternalActivity.Companion;
      // A typed number becomes the recipient's number.
      this.activity.getViewModel().setDialerNumber(number);
   }

   @Override
   public void onOneWayContactChosen(long contactId) {
      NavigationIntentFactory factory = NewConversationExternalActivity.Companion;
      // A phone contact becomes the recipient.
      this.activity.getViewModel().setToContactPhone(contactId);
   }
}
