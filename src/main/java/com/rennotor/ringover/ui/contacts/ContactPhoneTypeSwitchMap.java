/*
 * Builds a table once, at class load, from each PhoneNumberType ordinal to a case number, so a
 * switch over the type can branch on fixed integers: Fax 1, Home 2, Phone 3, Standard 4, Fixe 5,
 * Other 6, Mobile 7, Office 8.
 */
package com.rennotor.ringover.ui.contacts;

import com.rennotor.appcore.network.RingoverApiResponse;

public abstract class ContactPhoneTypeSwitchMap {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$PhoneNumberResponse$PhoneNumberType;

    static {
        // The array is sized from values() at runtime, so any constant not assigned below keeps 0,
        // and a switch sends 0 to its default branch.
        int[] mapping = new int[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.values().length];
        // Each assignment has its own try, so a constant missing at runtime only leaves its slot
        // at 0 instead of failing class loading.
        try {
            mapping[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Fax.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Home.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Phone.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Standard.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Fixe.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Other.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Mobile.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Office.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$PhoneNumberResponse$PhoneNumberType = mapping;
    }
}
