/*
 * Builds, once at class load, a table indexed by the ordinal of each blacklist direction: Incoming
 * maps to 1, Outgoing to 2, and any other constant keeps 0, so code can branch on fixed numbers
 * instead of ordinals.
 */
package com.rennotor.appcore.business.account;

import com.rennotor.appcore.network.RingoverApiRequest;

public abstract class BlackListDirectionSwitchMap {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiRequest$UserBlackListRequest$UserBlackListDirection;

    static {
        int[] iArr = new int[RingoverApiRequest.UserBlackListRequest.UserBlackListDirection.values().length];
        // If a constant is missing from the enum at run time, NoSuchFieldError is swallowed and
        // that slot simply stays 0.
        try {
            iArr[RingoverApiRequest.UserBlackListRequest.UserBlackListDirection.Incoming.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RingoverApiRequest.UserBlackListRequest.UserBlackListDirection.Outgoing.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$rennotor$appcore$network$RingoverApiRequest$UserBlackListRequest$UserBlackListDirection = iArr;
    }
}
