/*
 * Builds a second table at class load, mapping PhoneNumberType ordinals to case numbers for only
 * five types: Home 1, Fixe 2, Mobile 3, Fax 4, Office 5. Its numbering differs from
 * ContactPhoneTypeSwitchMap (Fax is 1 there and 4 here), so the two tables are not
 * interchangeable.
 */
package com.rennotor.ringover.ui.contacts;

import com.rennotor.appcore.network.RingoverApiResponse;

public abstract class PhoneNumberTypeSwitchMap {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$PhoneNumberResponse$PhoneNumberType;

    static {
        // Phone, Standard, Other and any other constant stay 0, which a switch over this table
        // sends to its default branch.
        int[] mapping = new int[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.values().length];
        try {
            mapping[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Home.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Fixe.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Mobile.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Fax.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Office.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$PhoneNumberResponse$PhoneNumberType = mapping;
    }
}
