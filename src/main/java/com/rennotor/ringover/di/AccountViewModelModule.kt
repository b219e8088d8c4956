/*
 * Registers the account, settings, statistics, groups and dialog view models with Koin so that
 * screens can look them up by type. Each entry pairs a type key with a creation lambda: most
 * lambdas are named values passed as `definition`, while the regional-settings entry builds its
 * implementation inline. Nothing is built when the module loads, because Koin runs a lambda only
 * when that type is requested, so the order of entries carries no meaning. The module is internal,
 * so it is visible only within its own Kotlin module.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.groups.GroupsViewModel
import com.rennotor.ringover.ui.account.groups.SelectTeamUserGroupsViewModel
import com.rennotor.ringover.ui.account.AccountDetailsViewModel
import com.rennotor.ringover.ui.account.AccountViewModel3
import com.rennotor.ringover.ui.account.settings.account.AccountViewModel
import com.rennotor.ringover.ui.account.settings.blacklist.BlacklistViewModel
import com.rennotor.ringover.ui.account.settings.callforwarding.CallForwardingViewModel
import com.rennotor.ringover.ui.account.settings.connected.ConnectedViewModel
import com.rennotor.ringover.ui.account.settings.debug.DebugViewModelBase
import com.rennotor.ringover.ui.account.settings.SettingsViewModel
import com.rennotor.ringover.ui.account.settings.incomingcalls.IncomingCallsViewModel2
import com.rennotor.ringover.ui.account.settings.notifications.NotificationsViewModel
import com.rennotor.ringover.ui.account.settings.outgoingcalls.OutgoingCallsViewModel
import com.rennotor.ringover.ui.account.settings.password.ChangePasswordSettingsViewModel
import com.rennotor.ringover.ui.account.settings.permissions.PermissionsViewModel
import com.rennotor.ringover.ui.account.settings.regionalsettings.RegionalSettingsViewModelBase
import com.rennotor.ringover.ui.account.settings.regionalsettings.RegionalSettingsViewModel
import com.rennotor.ringover.ui.account.settings.sip.SipSettingsViewModelBase
import com.rennotor.ringover.ui.account.settings.voicemail.VoicemailViewModel
import com.rennotor.ringover.ui.account.settings.workinghours.WorkingHoursForDaySettingsViewModel
import com.rennotor.ringover.ui.account.settings.workinghours.WorkingHoursTimeSlotViewModel
import com.rennotor.ringover.ui.account.settings.workinghours.WorkingHoursViewModel2
import com.rennotor.ringover.ui.account.statistics.StatisticsFiltersViewModel
import com.rennotor.ringover.ui.account.statistics.StatisticsViewModel
import com.rennotor.ringover.ui.dialogs.ContactDialogViewModel
import com.rennotor.ringover.ui.dialogs.SnoozeDialogViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The account and settings screens' view models. Each is a factory keyed by its abstract type (no
 * qualifier), so every screen gets a fresh instance and asks for the base class, not the
 * implementation.
 */
internal val accountViewModelModule = module {
    // The type argument is the lookup key: a request for AccountViewModel3 receives whatever
    // AccountViewModelDefinition1 returns, and that value must be an AccountViewModel3 for this
    // typed call to compile.
    viewModel<AccountViewModel3>(definition = AccountViewModelDefinition1)
    viewModel<AccountDetailsViewModel>(definition = AccountViewModelDefinition2)
    viewModel<SnoozeDialogViewModel>(definition = ChooseSnoozeBottomSheetDialogViewModelDefinition)
    viewModel<SettingsViewModel>(definition = SettingsViewModelDefinition)
    viewModel<StatisticsViewModel>(definition = StatisticsViewModelDefinition)
    viewModel<StatisticsFiltersViewModel>(definition = StatisticsFiltersViewModelDefinition)
    viewModel<GroupsViewModel>(definition = TeamUserGroupsViewModelDefinition)
    viewModel<SelectTeamUserGroupsViewModel>(definition = SelectTeamUserGroupsViewModelDefinition)
    // This AccountViewModel is the settings-package class, separate from AccountViewModel3 and
    // AccountDetailsViewModel above; keys are whole types, so the similar names do not clash.
    viewModel<AccountViewModel>(definition = AccountSettingsViewModelDefinition)
    // The "Base" entries register the base class itself as the key.
    viewModel<RegionalSettingsViewModelBase> { RegionalSettingsViewModel(get(), get()) }
    viewModel<WorkingHoursViewModel2>(definition = AccountViewModelDefinition10)
    viewModel<WorkingHoursForDaySettingsViewModel>(definition = AccountViewModelDefinition11)
    viewModel<WorkingHoursTimeSlotViewModel>(definition = AccountViewModelDefinition12)
    viewModel<BlacklistViewModel>(definition = AccountViewModelDefinition13)
    viewModel<ChangePasswordSettingsViewModel>(definition = AccountViewModelDefinition14)
    viewModel<IncomingCallsViewModel2>(definition = AccountViewModelDefinition15)
    // Registered for every build type; nothing limits the debug screen's view model.
    viewModel<DebugViewModelBase>(definition = AccountViewModelDefinition16)
    viewModel<PermissionsViewModel>(definition = AccountViewModelDefinition17)
    // Like the regional-settings entry, this one is keyed by the base class, so callers must
    // request SipSettingsViewModelBase; a request for a concrete subclass finds no definition.
    viewModel<SipSettingsViewModelBase>(definition = AccountViewModelDefinition18)
    viewModel<ConnectedViewModel>(definition = AccountViewModelDefinition19)
    viewModel<NotificationsViewModel>(definition = NotificationsViewModelDefinition)
    viewModel<VoicemailViewModel>(definition = VoicemailViewModelDefinition)
    viewModel<CallForwardingViewModel>(definition = CallForwardingSettingsViewModelDefinition)
    // ContactDialogViewModel comes from the dialogs package, as SnoozeDialogViewModel does, yet it
    // is registered here, so it can be resolved only where this module is loaded.
    viewModel<ContactDialogViewModel>(definition = ContactDialogViewModelDefinition)
    viewModel<OutgoingCallsViewModel>(definition = OutgoingCallsSettingsViewModelDefinition)
}
