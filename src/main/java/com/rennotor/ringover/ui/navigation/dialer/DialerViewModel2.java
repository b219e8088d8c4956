/*
 * Abstract dialer view model contract: three LiveData streams for contacts, errors and price, plus
 * operations to search, select a contact and set the number.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import androidx.lifecycle.x0_2;

public abstract class DialerViewModel2 extends x0_2 {
    public abstract androidx.lifecycle.LiveData getContactsState();

    public abstract androidx.lifecycle.LiveData getErrorState();

    public abstract androidx.lifecycle.LiveData getPriceState();

    public abstract void searchNumber();

    public abstract void selectContact(CampaignSharedViewModel dialerViewModel);

    public abstract void setPhoneNumber(String phoneNumber);
}
