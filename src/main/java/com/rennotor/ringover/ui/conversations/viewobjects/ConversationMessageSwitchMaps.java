/*
 * Builds int tables indexed by enum ordinal when the class loads. Slot 0 of the origin table gets
 * case number 1, and every other slot keeps 0, which a switch reading the table treats as no
 * matching case. Each assignment is wrapped in a catch for NoSuchFieldError, so a changed enum
 * does not stop the class from loading.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

public abstract class ConversationMessageSwitchMaps {
   /**
    * Sized to the number of ConversationMessageOrigin constants, so an ordinal always indexes
    * inside it.
    */
   public static final int[] $SwitchMap$com$rennotor$ringover$ui$conversations$viewobjects$ConversationMessageItemViewObject$ConversationMessageOrigin;

   static {
      int[] originMap = new int[ConversationMessageItemViewObject.ConversationMessageOrigin.values().length];
      try {
         originMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$rennotor$ringover$ui$conversations$viewobjects$ConversationMessageItemViewObject$ConversationMessageOrigin = originMap;
      int[] positionMap = new int[ConversationMessageItemViewObject.ConversationMessagePosition.values().length];
      try {
         positionMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ConversationMessageItemViewObject.ConversationMessagePosition position = ConversationMessageItemViewObject.ConversationMessagePosition.Start;
         positionMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ConversationMessageItemViewObject.ConversationMessagePosition position = ConversationMessageItemViewObject.ConversationMessagePosition.Start;
         positionMap[2] = 3;
      } catch (NoSuchFieldError e) {}
   }
}
