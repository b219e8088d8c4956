/*
 * Builds a narrower lookup for transfer types. Ivr maps to 1 and User to 2, while Group, Number
 * and any other constant stay 0 and reach a switch's default branch.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding;

import com.rennotor.appcore.network.RingoverApiResponse;

public abstract class UserTransferTypeSwitchMap {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$UserSettingsResponse$UserSettingsTransferType;

    static {
        int[] iArr = new int[RingoverApiResponse.UserSettingsResponse.UserSettingsTransferType.values().length];
        // A constant absent at run time is skipped, so the table still loads.
        try {
            iArr[RingoverApiResponse.UserSettingsResponse.UserSettingsTransferType.Ivr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RingoverApiResponse.UserSettingsResponse.UserSettingsTransferType.User.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$UserSettingsResponse$UserSettingsTransferType = iArr;
    }
}
