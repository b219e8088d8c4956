/*
 * Builds at class load a table indexed by phone number type ordinal, with Home 1, Fax 2, Phone 3,
 * Standard 4, Fixe 5, Other 6, Mobile 7, Office 8, and 0 for any other constant.
 */
package com.rennotor.ringover.ui.contacts.viewobjects;

import com.rennotor.appcore.network.RingoverApiResponse;

public abstract class PhoneNumberTypeSwitchMap {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$PhoneNumberResponse$PhoneNumberType;

    // Maps each phone number type ordinal to its switch case index.
    static {
        // One slot per enum constant, so indexing by any ordinal stays in bounds; for Mobile, the
        // slot at its ordinal receives 7.
        int[] mapping = new int[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.values().length];
        try {
            // Every write is wrapped on its own, so a NoSuchFieldError on one constant skips only
            // that slot and the remaining writes still happen.
            mapping[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Home.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Fax.ordinal()] = 2;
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
        // Assigned only after the whole table is filled, so readers of the field see all eight
        // values at once.
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$PhoneNumberResponse$PhoneNumberType = mapping;
    }
}
