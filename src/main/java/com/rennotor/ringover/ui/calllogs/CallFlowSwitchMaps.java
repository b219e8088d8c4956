/*
 * Builds five int tables, one for each call-flow enum, that are indexed by a constant's ordinal
 * and hold a small case number starting at 1. Code can branch on table[value.ordinal()] with fixed
 * case numbers, so a change in the enum's declaration order does not change which branch runs.
 * Each table is sized by values().length, so every ordinal is a valid index, and constants not
 * listed keep the default 0. Every assignment sits in its own try block, so a constant that is
 * absent from the enum at run time only leaves its slot at 0 and the remaining entries are still
 * filled.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;

public abstract class CallFlowSwitchMaps {
    /**
     * Maps In to 1 and Out to 2. For example, if Out is declared first it has ordinal 0, and slot
     * 0 holds 2.
     */
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallFlowObjectResponse$CallFlowObjectContext;
    /**
     * Maps BlindTransfered, NoAnswerTransfered, PermanentTransfered and Answered to 1 to 4. Any
     * other constant of the enum reads 0.
     */
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallFlowObjectResponse$CallFlowObjectLastState;
    /**
     * Maps User, Group, Ivr and Number to 1 to 4.
     */
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallFlowObjectResponse$CallFlowObjectTransferType;
    /**
     * Maps Callee, Caller and User to 1 to 3.
     */
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallFlowObjectResponse$CallFlowObjectHangupBy;
    /**
     * Maps the seven statuses, in order from Ringing through Terminated, to 1 to 7.
     */
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallFlowResponse$CallFlowStatus;

    static {
        // The static block runs once, when the class is first initialized. Each field is assigned
        // only after its table is fully filled.
        int[] contextMap = new int[RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectContext.values().length];
        // NoSuchFieldError is thrown if a referenced constant no longer exists in the loaded enum.
        // Catching it skips only that one entry.
        try {
            contextMap[RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectContext.In.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            contextMap[RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectContext.Out.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallFlowObjectResponse$CallFlowObjectContext = contextMap;
        // A constant such as Answered can appear in more than one enum. Each table uses the
        // ordinal from its own enum, so the tables do not affect each other.
        int[] lastStateMap = new int[RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectLastState.values().length];
        try {
            lastStateMap[RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectLastState.BlindTransfered.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lastStateMap[RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectLastState.NoAnswerTransfered.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            lastStateMap[RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectLastState.PermanentTransfered.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            lastStateMap[RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectLastState.Answered.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallFlowObjectResponse$CallFlowObjectLastState = lastStateMap;
        int[] transferTypeMap = new int[RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectTransferType.values().length];
        try {
            transferTypeMap[RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectTransferType.User.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            transferTypeMap[RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectTransferType.Group.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            transferTypeMap[RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectTransferType.Ivr.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            transferTypeMap[RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectTransferType.Number.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallFlowObjectResponse$CallFlowObjectTransferType = transferTypeMap;
        int[] hangupByMap = new int[RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectHangupBy.values().length];
        try {
            hangupByMap[RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectHangupBy.Callee.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            hangupByMap[RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectHangupBy.Caller.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            hangupByMap[RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectHangupBy.User.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallFlowObjectResponse$CallFlowObjectHangupBy = hangupByMap;
        // This is the only table with seven entries, so a status lookup can return any value from
        // 0 to 7.
        int[] statusMap = new int[RingoverApiResponse.CallFlowResponse.CallFlowStatus.values().length];
        try {
            statusMap[RingoverApiResponse.CallFlowResponse.CallFlowStatus.Ringing.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[RingoverApiResponse.CallFlowResponse.CallFlowStatus.Scenario.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[RingoverApiResponse.CallFlowResponse.CallFlowStatus.Voicemail.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[RingoverApiResponse.CallFlowResponse.CallFlowStatus.Answered.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[RingoverApiResponse.CallFlowResponse.CallFlowStatus.Transfered.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[RingoverApiResponse.CallFlowResponse.CallFlowStatus.Whispered.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[RingoverApiResponse.CallFlowResponse.CallFlowStatus.Terminated.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallFlowResponse$CallFlowStatus = statusMap;
    }
}
