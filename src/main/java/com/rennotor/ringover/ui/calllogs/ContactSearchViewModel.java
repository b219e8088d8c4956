/*
 * Drives a contact-or-number picker: user actions become events on eventLiveData, and button state
 * becomes CallLogButtonsState values on stateLiveData. The overridden members do not do what their
 * inherited names suggest. reset and loadMore emit contact and dialer click events, observe sets
 * button state, setFilter formats a typed number, and setSortOrder attaches a parent. load must
 * run before setFilter, which reads the stored MeViewModel to get the user's country code.
 */
package com.rennotor.ringover.ui.calllogs;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.logging.Loggers;
import app.logging.MulticastLogger;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;
import com.rennotor.ringover.ui.contacts.viewobjects.PhoneContactItemViewObject;

import e7.Intrinsics;

import kotlin.Unit;

import kotlin.Pair;

import disposables.CompositeDisposable;

public final class ContactSearchViewModel extends CallLogListViewModel {

    public final Context context;

    /**
     * Set only by the first setSortOrder call; later calls leave it unchanged.
     */
    public CallLogsViewModel parentViewModel;

    public final CompositeDisposable disposables;
    public MeViewModel meViewModel;

    /**
     * Carries the click events, ContactSelectedEvent values and CallLogsTextItem error items. It
     * is also what getCallLogs returns.
     */
    public final androidx.lifecycle.d0_2<Object> eventLiveData;

    /**
     * Holds CallLogButtonsState values and is what getLoadingState returns. The constructor seeds
     * it with both flags false.
     */
    public final androidx.lifecycle.d0_2<CallLogButtonsState> stateLiveData;

    @Override
    public void onCleared() {
        CompositeDisposable compositeDisposable = this.disposables;
        compositeDisposable.d();
    }

    @Override
    public void reset() {
        Loggers.multiLogger.debug("clickOnContact =>");
        this.eventLiveData.i(ClickOnContactEvent.INSTANCE);
    }

    @Override
    public void loadMore() {
        Loggers.multiLogger.debug("clickOnDialer =>");
        this.eventLiveData.i(ClickOnDialerEvent.INSTANCE);
    }

    @Override
    public void observe(Object fragmentType) {
        // Example: a NoTransition fragment gives (true, false) and a CallLogGlideModule gives
        // (false, true). Anything else, including null, gives (false, false).
        boolean z = false;
        boolean z2 = true;
        Loggers.multiLogger.debug("fragmentChanged => type: " + fragmentType);
        if (fragmentType instanceof NoTransition) {
            z = true;
            z2 = false;
        } else if (!(fragmentType instanceof CallLogGlideModule)) {
            z2 = false;
        }
        this.stateLiveData.i(new CallLogButtonsState(z, z2));
    }

    @Override
    public LiveData getCallLogs() {
        return this.eventLiveData;
    }

    @Override
    public LiveData getLoadingState() {
        return this.stateLiveData;
    }

    @Override
    public void load(MeViewModel meViewModel, SipViewModel sipViewModel) {
        Intrinsics.checkNotNullParameter(meViewModel, "meViewModel");
        Intrinsics.checkNotNullParameter(sipViewModel, "sipViewModel");
        // Only meViewModel is kept; the SIP model is checked but not stored.
        this.meViewModel = meViewModel;
    }

    @Override
    public void selectContact(ContactItemViewObject contactItemViewObject) {
        Long l;
        Intrinsics.checkNotNullParameter(contactItemViewObject, "contact");
        MulticastLogger multiLogger = Loggers.multiLogger;
        multiLogger.debug(AppUtils.concatContactItem("onContactSelected => contact: ", contactItemViewObject));
        // Phone contacts are sent with a null id; every other contact sends its id boxed as a
        // Long.
        if (contactItemViewObject instanceof PhoneContactItemViewObject) {
            l = null;
        } else {
            l = Long.valueOf(contactItemViewObject.getId());
        }
        this.eventLiveData.i(new ContactSelectedEvent(contactItemViewObject.getTitle(), contactItemViewObject.getCallNumber(), l));
    }

    @Override
    public void setFilter(String str) {
        // str must be non-null, because String.concat throws on a null argument.
        Loggers.multiLogger.debug("onNumber => number: ".concat(str));
        Context context2 = this.context;
        MeViewModel meViewModel = this.meViewModel;
        // Stays null when the number could not be formatted
        Unit result = null;
        // Calling this before load takes the uninitialized-property path and throws.
        if (meViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("meViewModel");
            throw null;
        }
        RingoverApiResponse.UserResponse userResponse = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
        RingoverApiResponse.UserSettingsResponse settings;
        Integer countryCode;
        // The country code is null when there is no current user value or the user has no
        // settings.
        if (userResponse != null && (settings = userResponse.getSettings()) != null) {
            countryCode = settings.getCc();
        } else {
            countryCode = null;
        }
        Pair formatPhoneNumber = retrofit2.d_2.n(context2, str, countryCode, true, false, 32);
        androidx.lifecycle.d0_2<Object> mutableLiveData = this.eventLiveData;
        if (formatPhoneNumber != null) {
            Loggers.multiLogger.debug("onNumber => formatted: " + formatPhoneNumber);
            // Only the second element of the formatted pair is used, as both the title and the
            // number, and no contact id is sent.
            mutableLiveData.i(new ContactSelectedEvent((String) formatPhoneNumber.getSecond(), (String) formatPhoneNumber.getSecond(), null));
            result = Unit.INSTANCE;
        }
        if (result == null) {
            String string = this.context.getString(R.string.error_number_invalid);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            mutableLiveData.i(new CallLogsTextItem(string));
        }
    }

    @Override
    public void setSortOrder(CallLogsViewModel callLogsViewModel) {
        Intrinsics.checkNotNullParameter(callLogsViewModel, "viewModel");
        Loggers.multiLogger.debug("setParentViewModel => viewModel: " + callLogsViewModel);
        if (this.parentViewModel == null) {
            this.parentViewModel = callLogsViewModel;
        }
    }

    public ContactSearchViewModel(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        this.context = context2;
        this.stateLiveData = new androidx.lifecycle.d0_2<>();
        this.eventLiveData = new androidx.lifecycle.d0_2<>();
        this.disposables = new CompositeDisposable();
        Loggers.multiLogger.debug("init => " + this);
        this.stateLiveData.i(new CallLogButtonsState(false, false));
    }
}
