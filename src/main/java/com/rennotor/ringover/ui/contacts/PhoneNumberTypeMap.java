/*
 * Lookup table from PhoneNumberType ordinals to switch case numbers: Home 1, Fixe 2, Mobile 3, Fax
 * 4 and Office 5. Any other ordinal stays at 0.
 */
package com.rennotor.ringover.ui.contacts;

import com.rennotor.appcore.network.RingoverApiResponse;

public abstract class PhoneNumberTypeMap {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$PhoneNumberResponse$PhoneNumberType;

    static {
        // Sized by the enum's constant count at run time, so every ordinal has a slot.
        int[] iArr = new int[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.values().length];
        // Each assignment has its own guard, so a constant absent at run time raises
        // NoSuchFieldError only for its own entry. That entry's slot stays 0 and the other entries
        // are still filled.
        try {
            iArr[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Home.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Fixe.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Mobile.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Fax.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Office.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$PhoneNumberResponse$PhoneNumberType = iArr;
    }
}
