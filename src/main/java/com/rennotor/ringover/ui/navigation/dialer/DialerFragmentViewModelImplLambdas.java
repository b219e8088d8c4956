/*
 * Holds the callbacks DialerFragmentViewModelImpl passes to its asynchronous loads, each a Kotlin
 * function interface whose invoke casts its untyped arguments and returns Unit.INSTANCE when it
 * yields nothing. The team load runs in three steps: loadData$1 merges three responses, loadData$2
 * stores the result on the view model and loadData$3 handles a failure. The number search pairs or
 * takes the external results, puts the matching team contacts first and hands everything to
 * searchContactsResult, whose click callbacks call the chosen contact. Callbacks that need the
 * view model hold it in a final field; the stateless ones share a single static instance.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

/*
 * The callbacks of DialerFragmentViewModelImpl, under the names its code gives them: the team data
 * load, the number search, the call price and the dial pad.
 */

/** Joins the team members, social services and standards into one TeamData. */
final class DialerFragmentViewModelImpl$loadData$1 implements Function3 {
    /**
     * One shared instance is enough because the merge keeps no state.
     */
    static final DialerFragmentViewModelImpl$loadData$1 c = new DialerFragmentViewModelImpl$loadData$1();

    @Override
    public Object invoke(Object members, Object socialServices, Object standards) {
        // Only the member list is unwrapped; the social services and standards responses go in
        // whole. A response of another type fails the cast with ClassCastException.
        return new TeamData(((RingoverApiResponse.TeamMembersResponse) members).getTeamMembers(),
                (RingoverApiResponse.TeamSocialServicesResponse) socialServices,
                (RingoverApiResponse.TeamStandardsResponse) standards);
    }
}

/** Keeps the team's contacts and social services for the searches. */
final class DialerFragmentViewModelImpl$loadData$2 implements Function1 {
    final DialerFragmentViewModelImpl viewModel;

    DialerFragmentViewModelImpl$loadData$2(DialerFragmentViewModelImpl viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object value) {
        // A value of any other type throws ClassCastException here.
        TeamData teamData = (TeamData) value;
        cc.c_2.a.a("loadData => team contacts: " + teamData.teamContacts.size());
        // Both fields are replaced from the same TeamData, so later searches see one load's
        // contacts and social services together.
        viewModel.teamContacts = teamData.teamContacts;
        viewModel.teamSocialServices = teamData.teamSocialServices;
        return Unit.INSTANCE;
    }
}

/** A failed team load leaves the searches with the device and external contacts only. */
final class DialerFragmentViewModelImpl$loadData$3 implements Function1 {
    final DialerFragmentViewModelImpl viewModel;

    DialerFragmentViewModelImpl$loadData$3(DialerFragmentViewModelImpl viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object error) {
        // Nothing on the view model changes, so contacts and social services from an earlier load,
        // if any, stay in place.
        cc.c_2.a.a("loadData => error: " + error);
        return Unit.INSTANCE;
    }
}

/** The price of a call to the number typed. */
final class DialerFragmentViewModelImpl$getCallPrice$1$1 implements Function1 {
    final DialerFragmentViewModelImpl viewModel;

    DialerFragmentViewModelImpl$getCallPrice$1$1(DialerFragmentViewModelImpl viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object value) {
        RingoverApiResponse.NumberPriceResponse response = (RingoverApiResponse.NumberPriceResponse) value;
        cc.c_2.a.a("getCallPrice => price: " + response.getPrice());
        // The two flags are false and the last value null, the same shape as on failure except for
        // the price.
        viewModel.callPriceLive.setValue(new CallPrice(false, false, response.getPrice(), null));
        return Unit.INSTANCE;
    }
}

/** No price could be had: the price labels are cleared. */
final class DialerFragmentViewModelImpl$getCallPrice$1$2 implements Function1 {
    final DialerFragmentViewModelImpl viewModel;

    DialerFragmentViewModelImpl$getCallPrice$1$2(DialerFragmentViewModelImpl viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object error) {
        cc.c_2.a.a("getCallPrice => error: " + error);
        // Same shape as on success with a null price, so observers handle both through one
        // CallPrice value.
        viewModel.callPriceLive.setValue(new CallPrice(false, false, null, null));
        return Unit.INSTANCE;
    }
}

/** A dial pad key: its character goes into the number field. */
final class DialerFragmentViewModelImpl$initState$1 implements Function1 {
    final DialerFragmentViewModelImpl viewModel;

    DialerFragmentViewModelImpl$initState$1(DialerFragmentViewModelImpl viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object digit) {
        // Each key press posts a new TextState, so two presses of the same key are still two
        // events; setValue needs the main thread.
        viewModel.navigationEvents.setValue(new TextState((String) digit));
        return Unit.INSTANCE;
    }
}

/** Pairs the external contacts found with the device's. */
final class DialerFragmentViewModelImpl$searchContacts$2$1 implements Function2 {
    static final DialerFragmentViewModelImpl$searchContacts$2$1 c = new DialerFragmentViewModelImpl$searchContacts$2$1();

    @Override
    public Object invoke(Object externalContacts, Object phoneContacts) {
        // Only pairs the two results; the filtering and ordering happen in searchContacts$2$2.
        return new ContactsResult((RingoverApiResponse.ExternalContactsResponse) externalContacts, (List) phoneContacts);
    }
}

/** The team contacts matching the query and the device contacts, then the external ones. */
final class DialerFragmentViewModelImpl$searchContacts$2$2 implements Function1 {
    final DialerFragmentViewModelImpl viewModel;
    final String query;

    DialerFragmentViewModelImpl$searchContacts$2$2(DialerFragmentViewModelImpl viewModel, String query) {
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public Object invoke(Object value) {
        ContactsResult result = (ContactsResult) value;
        // Team matches come first and device contacts are appended to that same list, so they
        // follow; external contacts are passed on separately.
        ArrayList contacts = DialerFragmentViewModelImpl.searchTeamContacts(viewModel, query);
        // Example: two team matches and three device contacts give a list of five, team ones
        // first.
        contacts.addAll(result.phoneContacts);
        DialerFragmentViewModelImpl.searchContactsResult(viewModel, contacts, result.externalContacts.getContacts(), query);
        return Unit.INSTANCE;
    }
}

/** Without READ_CONTACTS: the team contacts matching the query, then the external ones. */
final class DialerFragmentViewModelImpl$searchContacts$2$4 implements Function1 {
    final DialerFragmentViewModelImpl viewModel;
    final String query;

    DialerFragmentViewModelImpl$searchContacts$2$4(DialerFragmentViewModelImpl viewModel, String query) {
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public Object invoke(Object value) {
        RingoverApiResponse.ExternalContactsResponse response = (RingoverApiResponse.ExternalContactsResponse) value;
        // Same as the combined path but without device contacts, so the list holds team matches
        // alone.
        DialerFragmentViewModelImpl.searchContactsResult(viewModel, DialerFragmentViewModelImpl.searchTeamContacts(viewModel, query), response.getContacts(), query);
        return Unit.INSTANCE;
    }
}

/** A failed search is logged; the list keeps its last results. */
final class DialerFragmentViewModelImpl$searchContacts$2$3 implements Function1 {
    /**
     * One shared instance is enough, since this callback keeps no view model.
     */
    static final DialerFragmentViewModelImpl$searchContacts$2$3 c = new DialerFragmentViewModelImpl$searchContacts$2$3();

    @Override
    public Object invoke(Object error) {
        cc.c_2.a.a("searchContacts => error: " + error);
        return Unit.INSTANCE;
    }
}

/** A failed external search is logged; the list keeps its last results. */
final class DialerFragmentViewModelImpl$searchContacts$2$5 implements Function1 {
    static final DialerFragmentViewModelImpl$searchContacts$2$5 c = new DialerFragmentViewModelImpl$searchContacts$2$5();

    @Override
    public Object invoke(Object error) {
        cc.c_2.a.a("searchContacts => external error: " + error);
        return Unit.INSTANCE;
    }
}

/** A click on a contact found calls it. */
class DialerFragmentViewModelImpl$searchContactsResult$1$1$1$2 implements Function0 {
    /**
     * The contact captured when the row was built; the click calls this one, whatever the list
     * holds by then.
     */
    final DialerFragmentViewModelImpl viewModel;
    final ContactItemViewObject item;

    DialerFragmentViewModelImpl$searchContactsResult$1$1$1$2(DialerFragmentViewModelImpl viewModel, ContactItemViewObject item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public Object invoke() {
        // The whole call is left to makeCallFromSearchContact with the captured contact.
        viewModel.makeCallFromSearchContact(item);
        return Unit.INSTANCE;
    }
}

/**
 * Behaves exactly as the click callback it extends; only its type differs.
 */
final class DialerFragmentViewModelImpl$searchContactsResult$1$1$1$3 extends DialerFragmentViewModelImpl$searchContactsResult$1$1$1$2 {
    DialerFragmentViewModelImpl$searchContactsResult$1$1$1$3(DialerFragmentViewModelImpl viewModel, ContactItemViewObject item) {
        super(viewModel, item);
    }
}

/**
 * Same behaviour as its parent click callback.
 */
final class DialerFragmentViewModelImpl$searchContactsResult$1$1$1$4 extends DialerFragmentViewModelImpl$searchContactsResult$1$1$1$2 {
    DialerFragmentViewModelImpl$searchContactsResult$1$1$1$4(DialerFragmentViewModelImpl viewModel, ContactItemViewObject item) {
        super(viewModel, item);
    }
}

/**
 * Same behaviour as its parent click callback.
 */
final class DialerFragmentViewModelImpl$searchContactsResult$2$1$3 extends DialerFragmentViewModelImpl$searchContactsResult$1$1$1$2 {
    DialerFragmentViewModelImpl$searchContactsResult$2$1$3(DialerFragmentViewModelImpl viewModel, ContactItemViewObject item) {
        super(viewModel, item);
    }
}

/** The parent's dial pad state, kept as the dialer's own. */
final class DialerFragmentViewModelImpl$setParentViewModel$1 implements Function1 {
    final DialerFragmentViewModelImpl viewModel;

    DialerFragmentViewModelImpl$setParentViewModel$1(DialerFragmentViewModelImpl viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object visible) {
        // Stores the parent's dial pad value and returns it unchanged, so the caller can pass it
        // on.
        viewModel.dialpadVisible = (Boolean) visible;
        return visible;
    }
}
