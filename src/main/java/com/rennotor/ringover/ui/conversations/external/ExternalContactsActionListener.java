package com.rennotor.ringover.ui.conversations.external;

import com.rennotor.ringover.ui.account.NavigationIntentFactory;
import com.rennotor.ringover.ui.dialogs.StringConsumer;

/**
 * Routes chosen contacts and typed numbers from the UI to the activity's view model.
 */
public final class ExternalContactsActionListener implements ExternalContactListener, StringConsumer {
   public final NewConversationExternalActivity activity;

   public ExternalContactsActionListener(NewConversationExternalActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onContactChosen(long contactId) {
      NavigationIntentFactory factory = NewConversationExternalActivity.Companion;
      // A chosen contact id is stored as the conversation id, not as the contact id.
      this.activity.getViewModel().setConversationId(contactId);
   }

   @Override
   public void accept(String number) {
      NavigationIntentFactory factory = NewConversationExternalActivity.Companion;
      // A typed number becomes the one-way search string.
      this.activity.getViewModel().setOneWaySearch(number);
   }

   @Override
   public void onOneWayContactChosen(long contactId) {
      NavigationIntentFactory factory = NewConversationExternalActivity.Companion;
      // A one-way pick sets the contact id, unlike onContactChosen, which sets the conversation
      // id.
      this.activity.getViewModel().setContactId(contactId);
   }
}
