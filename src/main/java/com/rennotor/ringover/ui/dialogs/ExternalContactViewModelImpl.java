/*
 * Builds a ContactHeaderState from an external contact's title, company and picture, and publishes
 * it on contactState, which getContactState exposes. loadContact is the only writer here, and
 * teamMemberState is exposed alongside it.
 */
package com.rennotor.ringover.ui.dialogs;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennotor.appcore.business.contacts.GetTeamMemberByIdUseCase;
import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemViewObject;

import kotlin.jvm.internal.Intrinsics;

import tagging.TaggingManager;

public final class ExternalContactViewModelImpl extends ExternalContactViewModel {
    /**
     * Holds the latest header; each loadContact call replaces the previous state.
     */
    public final MutableLiveData<ContactHeaderState> contactState = new MutableLiveData<ContactHeaderState>();
    public final MutableLiveData<ContactHeaderState> teamMemberState;
    public final p9.a_2 disposables;

    public ExternalContactViewModelImpl(Context context, GetTeamMemberByIdUseCase getTeamMemberByIdUseCase, TaggingManager taggingManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(getTeamMemberByIdUseCase, "getTeamMemberByIdUseCase");
        Intrinsics.checkNotNullParameter(taggingManager, "taggingManager");
        // Allocated but never kept
        new MutableLiveData<ContactHeaderState>();
        this.teamMemberState = new MutableLiveData<ContactHeaderState>();
        this.disposables = new p9.a_2();
    }

    @Override
    public final LiveData<ContactHeaderState> getContactState() {
        return this.contactState;
    }

    @Override
    public final LiveData<ContactHeaderState> getTeamMemberState() {
        return this.teamMemberState;
    }

    @Override
    public final void loadContact(ExternalContactItemViewObject contact) {
        // Requires a non-null contact, because its getters are called directly.
        String title = contact.getTitle();
        String company = contact.getCompany();
        // The company is shown as "@ company" only when it has visible text
        String subtitle = company != null && company.length() > 0 && !kotlin.text.m_2.c0(company) ? "@ ".concat(company) : null;
        String picture = contact.getPicture();
        // Because this uses setValue, loadContact must be called on the main thread.
        this.contactState.setValue(new ContactHeaderState(title, subtitle, picture));
    }

    @Override
    public final void onCleared() {
        this.disposables.d();
    }
}
