/*
 * Filters and sorts the group list for the selection screen. setParentViewModel binds state once,
 * as a Transformations.map over the parent's observeState. onSearch and onResetSearchClick change
 * searchText and push a fresh loadGroups result into that same state, while onGroupClick emits a
 * ClickGroupEvent. getState ends in a throw until setParentViewModel has run, so the parent must
 * be set before any search or reset.
 */
package com.rennotor.ringover.ui.account.groups;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;

import disposables.CompositeDisposable;
import format.MessageFormatter;
import app.logging.Loggers;
import e7.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SelectTeamUserGroupsViewModelImpl extends SelectTeamUserGroupsViewModel {

    public final MutableLiveData eventLiveData = new MutableLiveData();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public GroupsViewModel parentViewModel;
    public LiveData state;
    /**
     * Entries are RingoverApiResponse.UserGroupResponse. While this is null, loadGroups produces
     * no items.
     */
    public List allGroups;
    /**
     * Null means no filter. Otherwise loadGroups matches group names against it.
     */
    public String searchText;

    public SelectTeamUserGroupsViewModelImpl(Context context) {
        super();
    }

    @Override
    public void onCleared() {
        this.disposables.d();
    }

    @Override
    public void onGroupClick(long groupId) {
        Loggers.multiLogger.debug(AppUtils.concatLong("clickOnGroup => groupId: ", groupId));
        // This only emits ClickGroupEvent; acting on the selection is left to whoever observes
        // getEvents.
        this.eventLiveData.setValue(new ClickGroupEvent(groupId));
    }

    @Override
    public void onResetSearchClick() {
        Loggers.multiLogger.debug("clickOnResetSearch =>");
        // Clearing searchText makes loadGroups keep every group. The cast below works because
        // Transformations.map returns a MediatorLiveData, which is a MutableLiveData, and setValue
        // must run on the main thread.
        this.searchText = null;
        ((MutableLiveData) this.getState()).setValue(this.loadGroups());
    }

    @Override
    public LiveData getEvents() {
        return this.eventLiveData;
    }

    @Override
    public LiveData getState() {
        LiveData state = this.state;
        if (state == null) {
            Intrinsics.J("state");
            throw null;
        } else {
            return state;
        }
    }

    @Override
    public void onSearch(String text) {
        Intrinsics.l(text, "text");
        Loggers.multiLogger.debug("onSearch => text: ".concat(text));
        this.searchText = kotlin.text.n_2.H0(text).toString();
        // The filter is cleared only for a raw empty string. Any other text keeps the processed
        // value in searchText.
        if (text.length() == 0) {
            this.searchText = null;
        }

        ((MutableLiveData) this.getState()).setValue(this.loadGroups());
    }

    @Override
    public void setParentViewModel(GroupsViewModel viewModel) {
        Intrinsics.l(viewModel, "viewModel");
        Loggers.multiLogger.debug("setParentViewModel => viewModel: " + viewModel);
        // Later calls are ignored, so the state LiveData handed to observers is created once and
        // stays the same object. SetParentViewModelCallback maps each parent state value.
        if (this.parentViewModel == null) {
            this.parentViewModel = viewModel;
            this.state = Transformations.map(viewModel.observeState(), new SetParentViewModelCallback(this)::invoke);
        }

    }

    /**
     * Keeps groups whose lowered name passes kotlin.text.n_2.k0 against the lowered searchText, or
     * every group when searchText is null. It then maps them to GroupItemState and orders them by
     * name ignoring case. items starts as the list returned by AppUtils.logAndNewList.
     */
    public List loadGroups() {
        ArrayList items = AppUtils.logAndNewList(
                Loggers.multiLogger, MessageFormatter.concat("loadGroups => searchText: ", this.searchText), new Object[0]
        );
        List groups = this.allGroups;
        if (groups != null) {
            ArrayList matching = new ArrayList<>();
            for (Object item : (Iterable) groups) {
                RingoverApiResponse.UserGroupResponse group = (RingoverApiResponse.UserGroupResponse) item;
                String searchText = this.searchText;
                boolean matches;
                if (searchText != null) {
                    String name = group.getName();
                    if (name != null) {
                        // Locale.ROOT makes the lowering independent of the device locale, so both
                        // sides are lowered the same way.
                        String lowerName = name.toLowerCase(Locale.ROOT);
                        String lowerSearch = searchText.toLowerCase(Locale.ROOT);
                        matches = kotlin.text.n_2.k0(lowerName, lowerSearch);
                    } else {
                        // A group with no name never matches an active search.
                        matches = false;
                    }
                } else {
                    matches = true;
                }

                if (matches) {
                    matching.add(item);
                }
            }

            for (RingoverApiResponse.UserGroupResponse group : (ArrayList<RingoverApiResponse.UserGroupResponse>) matching) {
                String name = group.getName();
                // With no search, groups without a name still appear, with an empty name.
                items.add(new GroupItemState(group.getId(), name == null ? "" : name));
            }
        }

        // The comparator given to kotlin.collections.n_2.c0 orders by name ignoring case. For
        // names "Sales", "admin" and a missing name it places "" first, then "admin", then
        // "Sales", because it compares "admin" with "sales".
        return kotlin.collections.n_2.c0(items, (java.util.Comparator<GroupItemState>) (a, b) -> a.name.compareToIgnoreCase(b.name));
    }
}
