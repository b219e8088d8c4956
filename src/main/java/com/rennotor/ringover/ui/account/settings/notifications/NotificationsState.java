/*
 * Holds one snapshot of the notifications settings screen. It carries the three notification
 * switches, the user's email and the chosen default conversation screen. It also carries which
 * external channels are visible and the selected app theme. NotificationsViewModelImpl.updateState
 * builds a new instance each time and publishes it through LiveData. equals and hashCode cover all
 * twelve fields, so two snapshots with the same values compare equal.
 */
package com.rennotor.ringover.ui.account.settings.notifications;

import e7.Intrinsics;

public final class NotificationsState {
    public final boolean isReceiveNotificationsByMail;
    public final boolean isReceiveNotificationsMissedCall;
    public final boolean isReceiveNotificationsNewVoicemail;
    public final String email;
    public final boolean canSendExternalConversation;
    /**
     * Stored from the conversationDefaultScreen argument. updateState passes it already reduced to
     * "INTERNAL" when the chosen channel is not permitted.
     */
    public final String conversationDefaultScreenSelected;

    /**
     * The five visibility flags come from the user's permissions in updateState, and all are false
     * when the permissions are missing.
     */
    public final boolean isWhatsAppVisible;
    public final boolean isInstagramVisible;
    public final boolean isMessengerVisible;
    public final boolean isGoogleReviewsVisible;
    public final boolean isEmailVisible;

    /**
     * Not final because changeConversationAppTheme overwrites it on the published instance. Since
     * equals and hashCode include it, an instance's hash changes when it is reassigned.
     */
    public ConfigurationSettingsViewModelInterface.AppTheme selectedAppTheme;

    public NotificationsState(
            boolean isReceiveNotificationsByMail,
            boolean isReceiveNotificationsMissedCall,
            boolean isReceiveNotificationsNewVoicemail,
            String email,
            boolean canSendExternalConversation,
            String conversationDefaultScreen,

            boolean isWhatsAppVisible,
            boolean isInstagramVisible,
            boolean isMessengerVisible,
            boolean isGoogleReviewsVisible,
            boolean isEmailVisible,

            ConfigurationSettingsViewModelInterface.AppTheme selectedAppTheme
    ) {
        this.isReceiveNotificationsByMail = isReceiveNotificationsByMail;
        this.isReceiveNotificationsMissedCall = isReceiveNotificationsMissedCall;
        this.isReceiveNotificationsNewVoicemail = isReceiveNotificationsNewVoicemail;
        this.email = email;
        this.canSendExternalConversation = canSendExternalConversation;
        this.conversationDefaultScreenSelected = conversationDefaultScreen;

        this.isWhatsAppVisible = isWhatsAppVisible;
        this.isInstagramVisible = isInstagramVisible;
        this.isMessengerVisible = isMessengerVisible;
        this.isGoogleReviewsVisible = isGoogleReviewsVisible;
        this.isEmailVisible = isEmailVisible;

        this.selectedAppTheme = selectedAppTheme;
    }

    /**
     * Compares fields in declaration order and returns false at the first difference. Any other
     * type, including null, is unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationsState)) return false;
        NotificationsState o = (NotificationsState) other;
        if (isReceiveNotificationsByMail != o.isReceiveNotificationsByMail)
            return false;
        if (isReceiveNotificationsMissedCall != o.isReceiveNotificationsMissedCall)
            return false;
        if (isReceiveNotificationsNewVoicemail != o.isReceiveNotificationsNewVoicemail)
            return false;
        if (!Intrinsics.b(email, o.email)) return false;
        if (canSendExternalConversation != o.canSendExternalConversation)
            return false;
        if (!Intrinsics.b(conversationDefaultScreenSelected, o.conversationDefaultScreenSelected)) return false;

        if (isWhatsAppVisible != o.isWhatsAppVisible)
            return false;
        if (isInstagramVisible != o.isInstagramVisible)
            return false;
        if (isMessengerVisible != o.isMessengerVisible)
            return false;
        if (isGoogleReviewsVisible != o.isGoogleReviewsVisible)
            return false;
        if (isEmailVisible != o.isEmailVisible)
            return false;

        // Reference comparison is enough because AppTheme is an enum with one instance per
        // constant.
        if (selectedAppTheme != o.selectedAppTheme)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Each boolean adds 1 or 0 after multiplying the running result by 31. For example, mail
        // true, missed call false, voicemail true gives 1, then 31*1+0=31, then 31*31+1=962 before
        // the strings are mixed in.
        int result = (isReceiveNotificationsByMail ? 1 : 0);
        result = 31 * result + (isReceiveNotificationsMissedCall ? 1 : 0);
        result = 31 * result + (isReceiveNotificationsNewVoicemail ? 1 : 0);
        result = 31 * result + (email == null ? 0 : email.hashCode());
        result = 31 * result + (canSendExternalConversation ? 1 : 0);
        // Unlike email, this field and selectedAppTheme are hashed with no null check, so hashCode
        // expects both to be set.
        result = 31 * result + (conversationDefaultScreenSelected.hashCode());

        result = 31 * result + (isWhatsAppVisible ? 1 : 0);
        result = 31 * result + (isInstagramVisible ? 1 : 0);
        result = 31 * result + (isMessengerVisible ? 1 : 0);
        result = 31 * result + (isGoogleReviewsVisible ? 1 : 0);
        result = 31 * result + (isEmailVisible ? 1 : 0);

        result = 31 * result + (selectedAppTheme.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // The text is labelled "State(" rather than with the class name, and it lists every field
        // in declaration order.
        return "State(" +
                "isReceiveNotificationsByMail=" +
                isReceiveNotificationsByMail +
                ", isReceiveNotificationsMissedCall=" +
                isReceiveNotificationsMissedCall +
                ", isReceiveNotificationsNewVoicemail=" +
                isReceiveNotificationsNewVoicemail +
                ", email=" +
                email +
                ", canSendExternalConversation=" +
                canSendExternalConversation +
                ", conversationDefaultScreenSelected=" +
                conversationDefaultScreenSelected +

                ", isWhatsAppVisible=" +
                isWhatsAppVisible +
                ", isInstagramVisible=" +
                isInstagramVisible +
                ", isMessengerVisible=" +
                isMessengerVisible +
                ", isGoogleReviewsVisible=" +
                isGoogleReviewsVisible +
                ", isEmailVisible=" +
                isEmailVisible +

                ", selectedAppTheme=" +
                selectedAppTheme +

                ')';
    }
}
