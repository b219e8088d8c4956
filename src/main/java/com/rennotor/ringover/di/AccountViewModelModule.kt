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
import com.rennotor.ringover.ui.account.settings.sip.SipSettingsViewModelBase
import com.rennotor.ringover.ui.account.settings.voicemail.VoicemailViewModel
import com.rennotor.ringover.ui.account.settings.workinghours.WorkingHoursForDaySettingsViewModel
import com.rennotor.ringover.ui.account.settings.workinghours.WorkingHoursViewModel
import com.rennotor.ringover.ui.account.settings.workinghours.WorkingHoursViewModel2
import com.rennotor.ringover.ui.account.statistics.StatisticsFiltersViewModel
import com.rennotor.ringover.ui.account.statistics.StatisticsViewModel
import com.rennotor.ringover.ui.dialogs.ContactDialogViewModel
import com.rennotor.ringover.ui.dialogs.SnoozeDialogViewModel

import views.ViewBindings

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

/**
 * Registers the account and settings screen view models into the module passed in. Each entry
 * follows the same five steps, so a new view model should copy one block whole rather than part of
 * it.
 */
private object AccountViewModelModule : Function1<rb.a_2, Unit> {
    /**
     * Nothing is created here; only definitions are appended to the module's list. Instances
     * appear later, when a screen asks the container for one.
     */
    override fun invoke(module: rb.a_2) {
        // One Factory kind is shared by all entries. A factory builds a fresh instance on every
        // request, so no two screens share a view model's state through this module.
        val kind = Kind.Factory
        // The module's own start flag is copied onto every definition, so all these view models
        // follow the module's setting instead of choosing one each.
        val createdAtStart = module.c
        // The override flag is copied the same way. If it is off, a second definition for one of
        // these classes elsewhere will clash instead of replacing this one.
        val allowOverride = module.d
        // This is the module's live list, not a copy; each add below changes the module directly.
        val definitions = module.a

        // Each view model is a factory taking the module's start and override flags, then is flagged as a view model
        val viewModel = BeanDefinition<AccountViewModel3>(null, AccountViewModel3::class)
        // The definition object is the builder that actually constructs the instance. It must
        // match the class named in the BeanDefinition, or the container will hand out a wrong type
        // under this key.
        viewModel.definition = AccountViewModel3Definition
        // The kind must be set before the definition is added, since the list holds this same
        // object and reads its fields when resolving.
        viewModel.kind = kind
        // Options are filled in before adding for the same reason: the entry in the list is this
        // object, so a missing option here is missing at lookup.
        viewModel.options.a = createdAtStart
        viewModel.options.b = allowOverride
        // Adding is what makes the class resolvable. A block that skips this line leaves its view
        // model unavailable even if every other field is set.
        definitions.add(viewModel)
        // Marking comes after adding and tags the same object. Without it the entry stays a plain
        // factory and the view model lookup path will not treat it as a view model.
        ViewBindings.markAsViewModel(viewModel)

        // The qualifier is null for every entry, so each class is keyed by its type alone. Two
        // entries for one class with no qualifier would collide, which this list avoids by naming
        // each class once.
        val viewModel2 = BeanDefinition<AccountDetailsViewModel>(null, AccountDetailsViewModel::class)
        viewModel2.definition = AccountDetailsViewModelDefinition
        viewModel2.kind = kind
        viewModel2.options.a = createdAtStart
        viewModel2.options.b = allowOverride
        definitions.add(viewModel2)
        ViewBindings.markAsViewModel(viewModel2)

        val viewModel3 = BeanDefinition<SnoozeDialogViewModel>(null, SnoozeDialogViewModel::class)
        viewModel3.definition = SnoozeDialogViewModelDefinition
        viewModel3.kind = kind
        viewModel3.options.a = createdAtStart
        viewModel3.options.b = allowOverride
        definitions.add(viewModel3)
        ViewBindings.markAsViewModel(viewModel3)

        val viewModel4 = BeanDefinition<SettingsViewModel>(null, SettingsViewModel::class)
        viewModel4.definition = SettingsViewModelDefinition
        viewModel4.kind = kind
        viewModel4.options.a = createdAtStart
        viewModel4.options.b = allowOverride
        definitions.add(viewModel4)
        ViewBindings.markAsViewModel(viewModel4)

        val viewModel5 = BeanDefinition<StatisticsViewModel>(null, StatisticsViewModel::class)
        viewModel5.definition = StatisticsViewModelDefinition
        viewModel5.kind = kind
        viewModel5.options.a = createdAtStart
        viewModel5.options.b = allowOverride
        definitions.add(viewModel5)
        ViewBindings.markAsViewModel(viewModel5)

        val viewModel6 = BeanDefinition<GroupsViewModel>(null, GroupsViewModel::class)
        viewModel6.definition = GroupsViewModelDefinition
        viewModel6.kind = kind
        viewModel6.options.a = createdAtStart
        viewModel6.options.b = allowOverride
        definitions.add(viewModel6)
        ViewBindings.markAsViewModel(viewModel6)

        val viewModel7 = BeanDefinition<SelectTeamUserGroupsViewModel>(null, SelectTeamUserGroupsViewModel::class)
        viewModel7.definition = SelectTeamUserGroupsViewModelDefinition
        viewModel7.kind = kind
        viewModel7.options.a = createdAtStart
        viewModel7.options.b = allowOverride
        definitions.add(viewModel7)
        ViewBindings.markAsViewModel(viewModel7)

        val viewModel8 = BeanDefinition<AccountViewModel>(null, AccountViewModel::class)
        viewModel8.definition = AccountViewModelDefinition
        viewModel8.kind = kind
        viewModel8.options.a = createdAtStart
        viewModel8.options.b = allowOverride
        definitions.add(viewModel8)
        ViewBindings.markAsViewModel(viewModel8)

        // This and the other "Base" entries below register the base class itself as the key. Code
        // must ask for that exact class; a request for a subclass will not match this entry.
        val viewModel9 = BeanDefinition<RegionalSettingsViewModelBase>(null, RegionalSettingsViewModelBase::class)
        viewModel9.definition = RegionalSettingsViewModelBaseDefinition
        viewModel9.kind = kind
        viewModel9.options.a = createdAtStart
        viewModel9.options.b = allowOverride
        definitions.add(viewModel9)
        ViewBindings.markAsViewModel(viewModel9)

        // Two working hours view models and a per-day one are registered as separate keys. They
        // are distinct classes, so each gets its own factory and none stands in for another.
        val viewModel10 = BeanDefinition<WorkingHoursViewModel2>(null, WorkingHoursViewModel2::class)
        viewModel10.definition = WorkingHoursViewModel2Definition
        viewModel10.kind = kind
        viewModel10.options.a = createdAtStart
        viewModel10.options.b = allowOverride
        definitions.add(viewModel10)
        ViewBindings.markAsViewModel(viewModel10)

        val viewModel11 = BeanDefinition<WorkingHoursForDaySettingsViewModel>(null, WorkingHoursForDaySettingsViewModel::class)
        viewModel11.definition = WorkingHoursForDaySettingsViewModelDefinition
        viewModel11.kind = kind
        viewModel11.options.a = createdAtStart
        viewModel11.options.b = allowOverride
        definitions.add(viewModel11)
        ViewBindings.markAsViewModel(viewModel11)

        val viewModel12 = BeanDefinition<WorkingHoursViewModel>(null, WorkingHoursViewModel::class)
        viewModel12.definition = WorkingHoursViewModelDefinition
        viewModel12.kind = kind
        viewModel12.options.a = createdAtStart
        viewModel12.options.b = allowOverride
        definitions.add(viewModel12)
        ViewBindings.markAsViewModel(viewModel12)

        val viewModel13 = BeanDefinition<BlacklistViewModel>(null, BlacklistViewModel::class)
        viewModel13.definition = AccountViewModelDefinition13
        viewModel13.kind = kind
        viewModel13.options.a = createdAtStart
        viewModel13.options.b = allowOverride
        definitions.add(viewModel13)
        ViewBindings.markAsViewModel(viewModel13)

        val viewModel14 = BeanDefinition<ChangePasswordSettingsViewModel>(null, ChangePasswordSettingsViewModel::class)
        viewModel14.definition = ChangePasswordSettingsViewModelDefinition
        viewModel14.kind = kind
        viewModel14.options.a = createdAtStart
        viewModel14.options.b = allowOverride
        definitions.add(viewModel14)
        ViewBindings.markAsViewModel(viewModel14)

        val viewModel15 = BeanDefinition<IncomingCallsViewModel2>(null, IncomingCallsViewModel2::class)
        viewModel15.definition = IncomingCallsViewModel2Definition
        viewModel15.kind = kind
        viewModel15.options.a = createdAtStart
        viewModel15.options.b = allowOverride
        definitions.add(viewModel15)
        ViewBindings.markAsViewModel(viewModel15)

        // The debug view model is registered unconditionally here, like the others; nothing in
        // this block limits it to any build type.
        val viewModel16 = BeanDefinition<DebugViewModelBase>(null, DebugViewModelBase::class)
        viewModel16.definition = AccountViewModelDefinition16
        viewModel16.kind = kind
        viewModel16.options.a = createdAtStart
        viewModel16.options.b = allowOverride
        definitions.add(viewModel16)
        ViewBindings.markAsViewModel(viewModel16)

        val viewModel17 = BeanDefinition<PermissionsViewModel>(null, PermissionsViewModel::class)
        viewModel17.definition = PermissionsViewModelDefinition
        viewModel17.kind = kind
        viewModel17.options.a = createdAtStart
        viewModel17.options.b = allowOverride
        definitions.add(viewModel17)
        ViewBindings.markAsViewModel(viewModel17)

        val viewModel18 = BeanDefinition<SipSettingsViewModelBase>(null, SipSettingsViewModelBase::class)
        viewModel18.definition = SipSettingsViewModelBaseDefinition
        viewModel18.kind = kind
        viewModel18.options.a = createdAtStart
        viewModel18.options.b = allowOverride
        definitions.add(viewModel18)
        ViewBindings.markAsViewModel(viewModel18)

        val viewModel19 = BeanDefinition<ConnectedViewModel>(null, ConnectedViewModel::class)
        viewModel19.definition = ConnectedViewModelDefinition
        viewModel19.kind = kind
        viewModel19.options.a = createdAtStart
        viewModel19.options.b = allowOverride
        definitions.add(viewModel19)
        ViewBindings.markAsViewModel(viewModel19)

        val viewModel20 = BeanDefinition<NotificationsViewModel>(null, NotificationsViewModel::class)
        viewModel20.definition = NotificationsViewModelDefinition
        viewModel20.kind = kind
        viewModel20.options.a = createdAtStart
        viewModel20.options.b = allowOverride
        definitions.add(viewModel20)
        ViewBindings.markAsViewModel(viewModel20)

        val viewModel21 = BeanDefinition<VoicemailViewModel>(null, VoicemailViewModel::class)
        viewModel21.definition = VoicemailViewModelDefinition
        viewModel21.kind = kind
        viewModel21.options.a = createdAtStart
        viewModel21.options.b = allowOverride
        definitions.add(viewModel21)
        ViewBindings.markAsViewModel(viewModel21)

        val viewModel22 = BeanDefinition<CallForwardingViewModel>(null, CallForwardingViewModel::class)
        viewModel22.definition = CallForwardingViewModelDefinition
        viewModel22.kind = kind
        viewModel22.options.a = createdAtStart
        viewModel22.options.b = allowOverride
        definitions.add(viewModel22)
        ViewBindings.markAsViewModel(viewModel22)

        val viewModel23 = BeanDefinition<ContactDialogViewModel>(null, ContactDialogViewModel::class)
        viewModel23.definition = ContactDialogViewModelDefinition
        viewModel23.kind = kind
        viewModel23.options.a = createdAtStart
        viewModel23.options.b = allowOverride
        definitions.add(viewModel23)
        ViewBindings.markAsViewModel(viewModel23)

        val viewModel24 = BeanDefinition<OutgoingCallsViewModel>(null, OutgoingCallsViewModel::class)
        viewModel24.definition = OutgoingCallsViewModelDefinition
        viewModel24.kind = kind
        viewModel24.options.a = createdAtStart
        viewModel24.options.b = allowOverride
        definitions.add(viewModel24)
        ViewBindings.markAsViewModel(viewModel24)

        // This is the last entry. The order of additions sets the list order, but lookups are by
        // class, so reordering blocks does not change which instance a screen gets.
        val viewModel25 = BeanDefinition<StatisticsFiltersViewModel>(null, StatisticsFiltersViewModel::class)
        viewModel25.definition = StatisticsFiltersViewModelDefinition
        viewModel25.kind = kind
        viewModel25.options.a = createdAtStart
        viewModel25.options.b = allowOverride
        definitions.add(viewModel25)
        ViewBindings.markAsViewModel(viewModel25)
    }
}
