/*
 * Holds the contacts search keyword and emits the add-contact event. The keyword lives both in
 * searchKeyword and in searchKeywordState, which observers read through getContactsList.
 * updateFilter and clearSearch keep the two in step, and getSearchQuery turns an empty keyword
 * into null.
 */
package com.rennotor.ringover.ui.contacts;

import android.content.Context;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Loggers;

public final class ContactsViewModelImpl extends ContactsListViewModel2 {
    public final MutableLiveData addContactEvent;
    public final CompositeDisposable disposables;
    public final MutableLiveData searchKeywordState;

    public String searchKeyword;

    public ContactsViewModelImpl(Context context) {
        this.addContactEvent = new MutableLiveData();
        this.searchKeywordState = new MutableLiveData();
        this.disposables = new CompositeDisposable();
        Loggers.multiLogger.debug("init ContactsViewModelImpl => " + this);
    }

    @Override
    public final void onCleared() {
        this.disposables.d();
    }

    @Override
    public LiveData getLoadingState() {
        // Returns addContactEvent, the stream that refresh posts AddContactEvent.INSTANCE to.
        return this.addContactEvent;
    }

    @Override
    public MutableLiveData getContactsList() {
        return this.searchKeywordState;
    }

    @Override
    public void refresh() {
        Loggers.multiLogger.debug("clickOnAddContact => ");
        this.addContactEvent.setValue(AddContactEvent.INSTANCE);
    }

    @Override
    public void updateFilter(String search, boolean isLocalSearch) {
        Loggers.multiLogger.debug("setSearchKeyword => search: ".concat(search));
        this.searchKeyword = search;
        // Local searches always emit, even when the text is unchanged. Other searches emit only
        // when the value differs or none has been set yet, so two non-local calls with "ab" emit
        // once.
        if (isLocalSearch) {
            this.searchKeywordState.setValue(search);
        } else {
            String str = (String) this.searchKeywordState.getValue();
            if (str != null) {
                if (!Intrinsics.areEqual(str, search)) {
                    this.searchKeywordState.setValue(search);
                }
            } else {
                this.searchKeywordState.setValue(search);
            }
        }
    }

    @Override
    public void clearSearch() {
        // The field becomes null but the observed state becomes an empty string, so observers
        // receive "" rather than null.
        this.searchKeyword = null;
        this.searchKeywordState.setValue("");
    }

    @Override
    public String getSearchQuery() {
        String str = this.searchKeyword;
        // An empty keyword is reset to null as a side effect, so later reads also return null.
        if (str != null && str.length() == 0) {
            this.searchKeyword = null;
        }
        return this.searchKeyword;
    }
}
