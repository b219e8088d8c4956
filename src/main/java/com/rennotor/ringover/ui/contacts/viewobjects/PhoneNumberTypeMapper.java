/*
 * Builds, once when the class loads, an int table indexed by phone number type ordinal, giving
 * Home through Office the fixed values 1 to 8 in the order listed. Constants not listed stay at 0.
 */
package com.rennotor.ringover.ui.contacts.viewobjects;

import com.rennotor.appcore.network.RingoverApiResponse;

public abstract class PhoneNumberTypeMapper {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$PhoneNumberResponse$PhoneNumberType;

    // Maps each phone number type ordinal to its switch case index.
    static {
        // Sized from values(), so every ordinal is an in-bounds index and any unlisted type reads
        // 0.
        int[] mapping = new int[RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.values().length];
        try {
            // Each write has its own try, so a NoSuchFieldError for one constant leaves only that
            // slot at 0 and the later writes still run.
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
        // Published once after all eight writes, so the static field never holds a partly filled
        // table.
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$PhoneNumberResponse$PhoneNumberType = mapping;
    }
}
