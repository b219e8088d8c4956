/*
 * Mutable value holder for per-channel unread counts (chat, SMS, WhatsApp, Instagram, Messenger,
 * Google reviews, email), together with the current view, whether filters can be set, and the
 * filter count. The constructor stores every argument as given, with no defaults or range checks.
 * equals, hashCode and toString cover all ten fields, so two counters compare by content.
 */
package com.rennotor.ringover.ui.conversations;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationsCounterState {
    public String currentView;
    public int unreadChat;
    public int unreadSms;
    public int unreadWhatsApp;
    public int unreadInstagram;
    public int unreadMessenger;
    public int unreadGoogleReviews;
    public int unreadEmail;
    public boolean canSetFilters;
    public int filtersNumber;

    /**
     * The counts are plain ints with no lower bound checked, and currentView may be null because
     * both equals and hashCode handle it.
     */
    public ConversationsCounterState(String currentView, int unreadChat, int unreadSms, int unreadWhatsApp, int unreadInstagram, int unreadMessenger, int unreadGoogleReviews, int unreadEmail, boolean canSetFilters, int filtersNumber) {
        this.currentView = currentView;
        this.unreadChat = unreadChat;
        this.unreadSms = unreadSms;
        this.unreadWhatsApp = unreadWhatsApp;
        this.unreadInstagram = unreadInstagram;
        this.unreadMessenger = unreadMessenger;
        this.unreadGoogleReviews = unreadGoogleReviews;
        this.unreadEmail = unreadEmail;
        this.canSetFilters = canSetFilters;
        this.filtersNumber = filtersNumber;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationsCounterState)) {
            return false;
        }
        ConversationsCounterState counterState = (ConversationsCounterState) other;
        // currentView compares through the null-safe Intrinsics.areEqual; every count, the filter
        // count and canSetFilters compare with ==.
        return Intrinsics.areEqual(this.currentView, counterState.currentView) && this.unreadChat == counterState.unreadChat && this.unreadSms == counterState.unreadSms && this.unreadWhatsApp == counterState.unreadWhatsApp && this.unreadInstagram == counterState.unreadInstagram && this.unreadMessenger == counterState.unreadMessenger && this.unreadGoogleReviews == counterState.unreadGoogleReviews && this.unreadEmail == counterState.unreadEmail && this.canSetFilters == counterState.canSetFilters && this.filtersNumber == counterState.filtersNumber;
    }

    @Override
    public final int hashCode() {
        String view = this.currentView;
        // Example: a null currentView with all counts zero leaves result 0; canSetFilters true and
        // filtersNumber 2 then give (0+1)*31+2 = 33.
        int result = ((((((((view == null ? 0 : view.hashCode()) * 31 + this.unreadChat) * 31 + this.unreadSms) * 31 + this.unreadWhatsApp) * 31 + this.unreadInstagram) * 31 + this.unreadMessenger) * 31 + this.unreadGoogleReviews) * 31 + this.unreadEmail) * 31;
        return (result + (this.canSetFilters ? 1 : 0)) * 31 + this.filtersNumber;
    }

    @Override
    public final String toString() {
        // Uses the same "State(" prefix as the other state classes in this package.
        return "State(currentView=" + this.currentView + ", unreadChat=" + this.unreadChat + ", unreadSms=" + this.unreadSms + ", unreadWhatsApp=" + this.unreadWhatsApp + ", unreadInstagram=" + this.unreadInstagram + ", unreadMessenger=" + this.unreadMessenger + ", unreadGoogleReviews=" + this.unreadGoogleReviews + ", unreadEmail=" + this.unreadEmail + ", canSetFilters=" + this.canSetFilters + ", filtersNumber=" + this.filtersNumber + ")";
    }
}
