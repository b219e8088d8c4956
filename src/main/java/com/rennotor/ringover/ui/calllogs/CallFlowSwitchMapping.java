/*
 * Builds two lookup tables, indexed by enum ordinal, that turn call-flow object contexts and
 * call-flow statuses into small case numbers for switch statements elsewhere. Each array is sized
 * to its enum's constant count and starts all zero, so any constant not listed maps to 0.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;

public abstract class CallFlowSwitchMapping {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallFlowObjectResponse$CallFlowObjectContext;
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallFlowResponse$CallFlowStatus;

    static {
        // Only In is mapped, to 1, and every other context stays 0. If a listed constant is
        // missing from the enum at run time, the NoSuchFieldError catch leaves its slot at 0
        // instead of failing class setup.
        int[] contexts = new int[RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectContext.values().length];
        try {
            contexts[RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectContext.In.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallFlowObjectResponse$CallFlowObjectContext = contexts;
        // Ringing through Terminated map to 1 to 7 in the order listed here. For example,
        // Voicemail always yields 3, whatever its ordinal is.
        int[] statuses = new int[RingoverApiResponse.CallFlowResponse.CallFlowStatus.values().length];
        try {
            statuses[RingoverApiResponse.CallFlowResponse.CallFlowStatus.Ringing.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[RingoverApiResponse.CallFlowResponse.CallFlowStatus.Scenario.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[RingoverApiResponse.CallFlowResponse.CallFlowStatus.Voicemail.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[RingoverApiResponse.CallFlowResponse.CallFlowStatus.Answered.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[RingoverApiResponse.CallFlowResponse.CallFlowStatus.Transfered.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[RingoverApiResponse.CallFlowResponse.CallFlowStatus.Whispered.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[RingoverApiResponse.CallFlowResponse.CallFlowStatus.Terminated.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallFlowResponse$CallFlowStatus = statuses;
    }
}
