/*
 * Builds, once at class load, a public int table with one slot per message origin constant,
 * holding case numbers 1 to 4 in four fixed slots. A second table of the same kind is filled for
 * the position enum.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

public abstract class ConversationMessageMaps {
    public static final int[] $SwitchMap$com$rennotor$ringover$ui$conversations$viewobjects$ConversationMessageItemViewObject$ConversationMessageOrigin;

    static {
        // One slot per origin constant, so writing slot 5 needs at least six constants, or class
        // initialisation fails with an uncaught ArrayIndexOutOfBoundsException; slots never
        // written stay 0.
        int[] originMap = new int[ConversationMessageItemViewObject.ConversationMessageOrigin.values().length];
        // Each write sits in its own try, so a NoSuchFieldError stops only that entry and the
        // remaining entries are still filled.
        try {
            originMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ConversationMessageItemViewObject.ConversationMessageOrigin origin = ConversationMessageItemViewObject.ConversationMessageOrigin.Internal;
            originMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ConversationMessageItemViewObject.ConversationMessageOrigin origin = ConversationMessageItemViewObject.ConversationMessageOrigin.Internal;
            originMap[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ConversationMessageItemViewObject.ConversationMessageOrigin origin = ConversationMessageItemViewObject.ConversationMessageOrigin.Internal;
            originMap[0] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$ringover$ui$conversations$viewobjects$ConversationMessageItemViewObject$ConversationMessageOrigin = originMap;
        // Sized by the position enum, so slots 0 to 2 need at least three constants.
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
