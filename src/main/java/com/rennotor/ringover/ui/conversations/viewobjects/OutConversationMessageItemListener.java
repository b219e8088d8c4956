/*
 * Routes long presses and link taps on an outgoing message's text to the callbacks held by its
 * view object. Each handler fetches the callback from the item when the event happens, so the
 * item's current value is used, and a null callback turns the event into a silent no-op. All three
 * variant branches call the same methods; they differ only in the text of one log line. Link taps
 * are logged with the url before the callback is looked up, so every tap leaves a log entry.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import format.MessageFormatter;

import app.logging.Loggers;

public final class OutConversationMessageItemListener extends TextViewLinkHandler {
   /**
    * 0, 1 and any other value are accepted; all of them reach the same callbacks.
    */
   public final int variant;
   public final OutConversationMessageItemViewObject item;

   public OutConversationMessageItemListener(OutConversationMessageItemViewObject item, int variant) {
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
               // A null callback ends the press without error and without any logging.
               kotlin.jvm.functions.Function0 onLongPress = item.getOnLongClickMessage();
               if (onLongPress != null) {
                  onLongPress.invoke();
               }
               return;
            }
         case 1:
            {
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
               // Variant 0 logs the tag onLinkClick while the other variants log onClickLink, so a
               // search of the logs needs both spellings.
               Loggers.logger.log(MessageFormatter.concat("OutConversationMessageItem => onLinkClick: ", url));
               kotlin.jvm.functions.Function1 onUrlClick = item.getOnClickLink();
               if (onUrlClick != null) {
                  onUrlClick.invoke(url);
               }
               return;
            }
         case 1:
            {
               Loggers.logger.log(MessageFormatter.concat("OutConversationMessageItem => onClickLink: ", url));
               kotlin.jvm.functions.Function1 onUrlClick = item.getOnClickLink();
               if (onUrlClick != null) {
                  onUrlClick.invoke(url);
               }
               return;
            }
         default:
            {
               Loggers.logger.log(MessageFormatter.concat("OutConversationMessageItem => onClickLink: ", url));
               kotlin.jvm.functions.Function1 onUrlClick = item.getOnClickLink();
               if (onUrlClick != null) {
                  onUrlClick.invoke(url);
               }
               return;
            }
      }
   }
}
