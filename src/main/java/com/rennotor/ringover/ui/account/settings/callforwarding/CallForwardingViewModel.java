/*
 * Declares the abstract contract for a call-forwarding settings screen model: callbacks for user
 * actions, setters that fill a forwarding form, and LiveData streams that a view observes. None of
 * the state or behaviour lives here; a subclass supplies it. The MeViewModel and AccountViewModel3
 * setters hand that subclass the shared models it works with.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

public abstract class CallForwardingViewModel extends ViewModel {
    public abstract void loadContacts();

    public abstract void resetForm();

    public abstract void removeMemberId(long memberId);

    public abstract void onBackClicked();

    public abstract void onSaveClicked();

    public abstract void onDiscardClicked();

    public abstract void onConfirmClicked();

    public abstract void onAddMember();

    public abstract void onRemoveMember();

    public abstract void onDialogDismissed();

    public abstract LiveData<Boolean> getNoAnswerEvents();

    public abstract LiveData<Object> getAllEvents();

    /**
     * Only this stream is typed with CallForwardingState; the other two carry Boolean and plain
     * Object values.
     */
    public abstract LiveData<CallForwardingState> getSaveEvents();

    public abstract void setMeViewModel(MeViewModel meViewModel);

    public abstract void setAccountViewModel(AccountViewModel3 accountViewModel);

    public abstract void clearErrors();

    public abstract void setTransferNoAnswerId(long id);

    public abstract void setTransferAllId(long id);

    public abstract void setTransferNoAnswerNumber(String number);

    public abstract void setMemberId(long id);

    public abstract void setStandardId(long id);

    public abstract void setUserGroupId(long id);

    public abstract void setTransferAllNumber(String number);
}
