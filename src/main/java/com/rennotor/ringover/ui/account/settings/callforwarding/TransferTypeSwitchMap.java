/*
 * Builds a lookup from transfer-type ordinals to case numbers: 1 to 4 for Ivr, Group, User and
 * Number. Any other constant keeps 0, so a switch over this table sends it to its default branch.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding;

import com.rennotor.appcore.network.RingoverApiResponse;

public abstract class TransferTypeSwitchMap {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$UserSettingsResponse$UserSettingsTransferType;

    static {
        int[] iArr = new int[RingoverApiResponse.UserSettingsResponse.UserSettingsTransferType.values().length];
        // Each assignment is guarded, so a constant absent from the enum at run time is skipped
        // instead of stopping class initialization.
        try {
            iArr[RingoverApiResponse.UserSettingsResponse.UserSettingsTransferType.Ivr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RingoverApiResponse.UserSettingsResponse.UserSettingsTransferType.Group.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RingoverApiResponse.UserSettingsResponse.UserSettingsTransferType.User.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RingoverApiResponse.UserSettingsResponse.UserSettingsTransferType.Number.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$UserSettingsResponse$UserSettingsTransferType = iArr;
    }
}
