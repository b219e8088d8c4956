/*
 * Routes long presses and link taps on an incoming message's text to the callbacks held by its
 * view object. Both handlers fetch the callback from the item at event time rather than at
 * construction, so whatever the item returns at that moment is used. A missing callback makes the
 * event a silent no-op. Both variant values run identical code.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import format.MessageFormatter;

import app.logging.Loggers;

public final class InConversationMessageItemListener extends TextViewLinkHandler {
   /**
    * Any int is accepted; non-zero values take the default branch, which matches case 0.
    */
   public final int variant;
   public final InConversationMessageItemViewObject item;

   public InConversationMessageItemListener(InConversationMessageItemViewObject item, int variant) {
      super();
      this.variant = variant;
      this.item = item;
   }

   @Override
   public final void onLongPress() {
      int variant = this.variant;
      ConversationMessageItemViewObject item = this.item;
      switch (variant) {
         case 0:
            {
               // Fetched on every press, so a null result ignores the gesture without error.
               kotlin.jvm.functions.Function0 onLongPress = item.getOnLongClickMessage();
               if (onLongPress != null) {
                  onLongPress.invoke();
               }
               return;
            }
         default:
            {
               kotlin.jvm.functions.Function0 onLongPress = item.getOnLongClickMessage();
               if (onLongPress != null) {
                  onLongPress.invoke();
               }
               return;
            }
      }
   }

   @Override
   public final void onUrlClick(String url) {
      int variant = this.variant;
      ConversationMessageItemViewObject item = this.item;
      switch (variant) {
         case 0:
            {
               // The url is logged before the callback lookup, so it is recorded even when no link
               // callback is set.
               Loggers.logger.log(MessageFormatter.concat("InConversationMessageItem => onClickLink: ", url));
               kotlin.jvm.functions.Function1 onUrlClick = item.getOnClickLink();
               if (onUrlClick != null) {
                  onUrlClick.invoke(url);
               }
               return;
            }
         default:
            {
               Loggers.logger.log(MessageFormatter.concat("InConversationMessageItem => onClickLink: ", url));
               kotlin.jvm.functions.Function1 onUrlClick = item.getOnClickLink();
               if (onUrlClick != null) {
                  onUrlClick.invoke(url);
               }
               return;
            }
      }
   }
}
