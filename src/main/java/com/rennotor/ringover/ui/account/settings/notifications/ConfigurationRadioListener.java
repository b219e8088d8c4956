/*
 * Radio-group callback for the configuration settings screen that turns a newly checked button
 * into a call on the fragment's NotificationsViewModel. One class serves two groups, chosen by the
 * groupType passed at construction. For the conversation screen group it sends a string naming the
 * chosen screen, and for the theme group an AppTheme value. It matches checkedId against the ids
 * of the buttons in the fragment's binding, so that binding must be set when a change arrives.
 */
package com.rennotor.ringover.ui.account.settings.notifications;

import android.widget.RadioGroup;

import app.logging.Loggers;

public final class ConfigurationRadioListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Selects which group this instance serves. It is fixed at construction, so each group needs
     * its own listener instance.
     */
    public final int groupType;

    /**
     * Source of both the button bindings used for matching and the view model that receives the
     * change.
     */
    public final ConfigurationSettingsFragment fragment;

    public ConfigurationRadioListener(ConfigurationSettingsFragment fragment, int groupType) {
        this.groupType = groupType;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        NotificationsViewModel notificationsViewModel;
        // 0 listens to the conversation screen group, any other value to the theme group
        switch (groupType){
            case 0:
                Loggers.multiLogger.debug(android.support.v4.media.c_2.f("settingsConfigurationConversationScreenGroup changed => checkedId: ", checkedId));
                if (checkedId == this.fragment.binding.settingsConfigurationConversationScreenInternalRadioBtn.getId()) {
                    // The view model is fetched from the fragment inside each branch, so it is
                    // requested only when a button actually matches.
                    notificationsViewModel = this.fragment.getViewModel();
                    // Each button maps to a fixed upper-case string, and the email button sends
                    // MAIL. These strings, not the button ids, decide what the view model
                    // receives.
                    notificationsViewModel.changeConversationDefaultScreen("INTERNAL");
                } else if (checkedId == this.fragment.binding.settingsConfigurationConversationScreenExternalRadioBtn.getId()) {
                    notificationsViewModel = this.fragment.getViewModel();
                    notificationsViewModel.changeConversationDefaultScreen("EXTERNAL");
                } else if (checkedId == this.fragment.binding.settingsConfigurationConversationScreenWhatsappRadioBtn.getId()) {
                    notificationsViewModel = this.fragment.getViewModel();
                    notificationsViewModel.changeConversationDefaultScreen("WHATSAPP");
                } else if (checkedId == this.fragment.binding.settingsConfigurationConversationScreenInstagramRadioBtn.getId()) {
                    notificationsViewModel = this.fragment.getViewModel();
                    notificationsViewModel.changeConversationDefaultScreen("INSTAGRAM");
                } else if (checkedId == this.fragment.binding.settingsConfigurationConversationScreenMessengerRadioBtn.getId()) {
                    notificationsViewModel = this.fragment.getViewModel();
                    notificationsViewModel.changeConversationDefaultScreen("MESSENGER");
                } else if (checkedId == this.fragment.binding.settingsConfigurationConversationScreenGoogleReviewsRadioBtn.getId()) {
                    notificationsViewModel = this.fragment.getViewModel();
                    notificationsViewModel.changeConversationDefaultScreen("GOOGLE-REVIEW");
                } else if (checkedId == this.fragment.binding.settingsConfigurationConversationScreenEmailRadioBtn.getId()){
                    notificationsViewModel = this.fragment.getViewModel();
                    notificationsViewModel.changeConversationDefaultScreen("MAIL");
                }
                break;
            default:
                Loggers.multiLogger.debug(android.support.v4.media.c_2.f("settingsConfigurationConversationThemeGroup changed => checkedId: ", checkedId));
                if (checkedId == this.fragment.binding.settingsConfigurationConversationThemeSystemRadioBtn.getId()) {
                    notificationsViewModel = this.fragment.getViewModel();
                    // The system button maps to AppTheme.Default rather than to a separate system
                    // value, while light and dark map to their namesakes.
                    notificationsViewModel.changeConversationAppTheme(ConfigurationSettingsViewModelInterface.AppTheme.Default);
                } else if (checkedId == this.fragment.binding.settingsConfigurationConversationThemeLightRadioBtn.getId()) {
                    notificationsViewModel = this.fragment.getViewModel();
                    notificationsViewModel.changeConversationAppTheme(ConfigurationSettingsViewModelInterface.AppTheme.Light);
                } else if (checkedId == this.fragment.binding.settingsConfigurationConversationThemeDarkRadioBtn.getId()){
                    notificationsViewModel = this.fragment.getViewModel();
                    notificationsViewModel.changeConversationAppTheme(ConfigurationSettingsViewModelInterface.AppTheme.Dark);
                }
                break;
        }
    }
}
