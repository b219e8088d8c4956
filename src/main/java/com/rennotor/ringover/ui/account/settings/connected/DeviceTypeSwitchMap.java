/*
 * Maps each UserDeviceType constant's ordinal to a fixed case number from 1 to 5, so code can
 * switch on device type through an int table. The array is sized to the enum's constant count at
 * run time, and any constant not listed keeps 0. Each assignment is guarded on its own, so a
 * constant missing at run time raises NoSuchFieldError and leaves only its own slot at 0.
 */
package com.rennotor.ringover.ui.account.settings.connected;

import com.rennotor.appcore.network.RingoverApiResponse;

public abstract class DeviceTypeSwitchMap {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$UserDeviceResponse$UserDeviceType;

    static {
        int[] mapping = new int[RingoverApiResponse.UserDeviceResponse.UserDeviceType.values().length];
        try {
            mapping[RingoverApiResponse.UserDeviceResponse.UserDeviceType.Electron.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RingoverApiResponse.UserDeviceResponse.UserDeviceType.WebRTC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RingoverApiResponse.UserDeviceResponse.UserDeviceType.SIP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RingoverApiResponse.UserDeviceResponse.UserDeviceType.Android.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RingoverApiResponse.UserDeviceResponse.UserDeviceType.IPhone.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$UserDeviceResponse$UserDeviceType = mapping;
    }
}
