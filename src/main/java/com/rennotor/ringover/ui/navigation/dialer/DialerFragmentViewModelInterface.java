/*
 * Declares the dialer tab's view model as abstract methods only, so the fragment works against
 * this type and not DialerFragmentViewModelImpl. The LiveData getters are raw types, so observers
 * cast each value themselves.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.components.DialPadController;
import com.rennotor.ringover.ui.navigation.NavigationViewModel;

/**
 * Contract of the dialer tab's view model: the number typed, the contacts found for it, its price,
 * the output number and power dialer state, and the events the tab acts on.
 * DialerFragmentViewModelImpl is the implementation.
 */
public abstract class DialerFragmentViewModelInterface extends ViewModel {

    /** State of the power dialer campaign as the dialer's button shows it. */
    public enum PowerDialerStatus {
        /**
         * A type of its own, separate from the appcore PowerDialerStatus that
         * PowerDialerViewModelImpl persists; values don't convert between the two.
         */
        Started,
        Paused,
        Stopped
    }

    public abstract void clearSearchContacts();

    public abstract void clickOnCallWith();

    public abstract void clickOnPowerDialer();

    /** The out number chosen in the call-with sheet (null: none); the typed number is called from it. */
    public abstract void onChooseOutNumber(String from);

    public abstract void getCallPrice();

    /**
     * Returned as mutable, so callers can also write a price into it.
     */
    public abstract MutableLiveData getCallPriceLive();

    public abstract DialPadController getSipState();

    public abstract LiveData getNavigationEvents();

    /**
     * Returned as mutable, so callers can also write or clear the results.
     */
    public abstract MutableLiveData getSearchContactsLive();

    public abstract LiveData getDialerState();

    public abstract LiveData getStateDialpad();

    public abstract void hideDialpad();

    public abstract void initState(MeViewModel meViewModel, SipViewModel sipViewModel, boolean useLastNumber);

    public abstract void searchContacts();

    public abstract void setCallNumber(String number);

    public abstract void setNumberFromDeepLink(String number);

    /**
     * The implementation keeps the parent's dial pad value as its own through the
     * setParentViewModel$1 callback.
     */
    public abstract void setParentViewModel(NavigationViewModel viewModel);

    public abstract void updateState();
}
