/*
 * The screen observes the form state, the contact loading and the events as raw x_2 values and
 * casts each value itself. It calls initState after its observers are set.
 */
package com.rennotor.ringover.ui.conversations.external;

import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;

/**
 * The new external conversation screen's view model (bound in Koin under this type): the form
 * (from and to numbers, title, send enabled), the contact lookup's loading state, the screen's
 * events, and the user's actions on the form.
 */
public abstract class NewConversationExternalViewModel extends ViewModel {
    public abstract androidx.lifecycle.x_2 getFormState();

    public abstract androidx.lifecycle.x_2 getContactState();

    public abstract androidx.lifecycle.x_2 getEvents();

    public abstract void initState(MeViewModel meViewModel);

    public abstract void setFromNumber(String number);

    public abstract void setDialerNumber(String number);

    public abstract void setToContactPhone(long contactId);

    public abstract void setToContactExternal(long contactId);

    public abstract void clickOnTo();

    public abstract void clickOnBack();

    public abstract void clickOnFrom();

    /**
     * The screen passes the message field's text, or "" when the field holds null.
     */
    public abstract void clickOnPostMessage(String message);
}
