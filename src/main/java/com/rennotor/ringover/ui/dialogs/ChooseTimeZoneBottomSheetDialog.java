/*
 * Lists time zones read from the timezones.json asset and narrows them through a search bar.
 * onCreateView builds the binding from three required child views. onViewCreated then styles and
 * wires the search bar, attaches a text watcher whose observer is TimeZoneSearchWatcher, parses
 * the JSON into timeZones, fills timeZoneList sorted, and sets a BindableAdapter with a single
 * item_timezone definition. searchTimeZones rebuilds timeZoneList in place and switches between
 * the list and the empty-state container. Both paths depend on binding, so they must run after
 * onCreateView.
 */
package com.rennotor.ringover.ui.dialogs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import app.support.ChannelInternalNumberItemBinding;
import app.support.SearchBarBinding;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.account.groups.AccountGroupsTag;
import com.rennotor.ringover.ui.conversations.viewobjects.ViewObjectComparator;
import com.rennotor.ringover.ui.models.TimeZone;
import com.rennotor.ringover.ui.models.TimeZones;
import com.rennotor.uicore.AdapterItemDefinition;
import com.rennotor.uicore.BindableAdapter;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.collections.EmptyList;

public final class ChooseTimeZoneBottomSheetDialog extends BaseBottomSheet implements kotlinx.coroutines.v_2 {

    public kotlin.jvm.functions.Function1<Integer, kotlin.Unit> regionalSettings;

    public final kotlinx.coroutines.internal.d_2 scope;

    public ChooseTimeZoneBottomSheetDialog() {
        scope = e7.a0_2.c();
    }

    /**
     * Returns the context held in the c field of the scope created in the constructor.
     */
    @Override
    public final kotlin.coroutines.h_2 i() {
        return this.scope.c;
    }

    public ChannelInternalNumberItemBinding binding;

    /**
     * The full parsed set that every search starts from; it stays null until the asset has been
     * read and parsed.
     */
    public TimeZones timeZones;

    /**
     * Time zones currently shown in the list.
     */
    public final ArrayList<TimeZone> timeZoneList = new ArrayList<>();

    public String searchQuery = "";

    /**
     * Static and given the dialog explicitly, so it can be called from outside an instance method.
     * The result comes from timeZones, never from the current contents of timeZoneList, so
     * successive searches do not narrow each other.
     */
    public static final void searchTimeZones(ChooseTimeZoneBottomSheetDialog dialog, String search) {
        cc.c_2.a.c(r.a_2.b("searchTimeZones => search: ", search));
        ArrayList<TimeZone> timeZoneList = dialog.timeZoneList;
        // The same list object is cleared and refilled rather than replaced, so anything already
        // holding timeZoneList sees the new contents.
        timeZoneList.clear();
        TimeZones timeZones = dialog.timeZones;
        List<TimeZone> timezones;
        Collection results;
        // A missing parse result or a null timezones list yields an empty result, so a search
        // before the asset is loaded shows the empty state.
        if (timeZones == null || (timezones = timeZones.getTimezones()) == null) {
            results = EmptyList.INSTANCE;
        } else if (search != null) {
            // Keep the time zones whose name contains the search, ignoring case
            ArrayList<TimeZone> matches = new ArrayList<>();
            for (TimeZone timeZone : timezones) {
                String name = timeZone.getName().toLowerCase(Locale.ROOT);
                if (kotlin.text.n_2.k0(name, search.toLowerCase(Locale.ROOT))) {
                    matches.add(timeZone);
                }
            }
            // The filtered matches are ordered with comparator argument 14, while the unfiltered
            // path below uses 15.
            List sorted = kotlin.collections.n_2.c0(matches, new ViewObjectComparator(14));
            results = sorted == null ? EmptyList.INSTANCE : sorted;
        } else {
            // A null search keeps every time zone, unlike an empty string, which goes through the
            // matching branch above.
            List sorted = kotlin.collections.n_2.c0(timezones, new ViewObjectComparator(15));
            results = sorted == null ? EmptyList.INSTANCE : sorted;
        }
        timeZoneList.addAll(results);
        ChannelInternalNumberItemBinding channelInternalNumberItemBinding = dialog.binding;
        // binding is only assigned in onCreateView; if it is still null, this branch ends in throw
        // null, which raises a NullPointerException.
        if (channelInternalNumberItemBinding == null) {
            e7.t0_2.J("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) channelInternalNumberItemBinding.recyclerView;
        e7.t0_2.k(recyclerView, "recyclerView");
        // The recycler view gets true when there are results and the empty-state container gets
        // true when there are none, so exactly one of the two receives true.
        android.view.c_2.n(recyclerView, !timeZoneList.isEmpty());
        ChannelInternalNumberItemBinding channelInternalNumberItemBinding2 = dialog.binding;
        if (channelInternalNumberItemBinding2 == null) {
            e7.t0_2.J("binding");
            throw null;
        }
        LinearLayout emptyState = (LinearLayout) channelInternalNumberItemBinding2.emptyStateTimezoneContainer;
        e7.t0_2.k(emptyState, "emptyStateTimezoneContainer");
        android.view.c_2.n(emptyState, timeZoneList.isEmpty());
        ChannelInternalNumberItemBinding channelInternalNumberItemBinding3 = dialog.binding;
        if (channelInternalNumberItemBinding3 == null) {
            e7.t0_2.J("binding");
            throw null;
        }
        RecyclerView.Adapter adapter = ((RecyclerView) channelInternalNumberItemBinding3.recyclerView).getAdapter();
        // Before onViewCreated sets the adapter this is null and the refresh is skipped; the list
        // contents are still updated.
        if (adapter != null) {
            // The whole list may have changed, so a full refresh is requested rather than per-item
            // updates.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e7.t0_2.l(inflater, "inflater");

        View view = inflater.inflate(R.layout.bottom_sheet_dialog_choose_timezone, container, false);
        // missingId moves forward as each lookup succeeds, so the exception names the first view
        // not found. For example, if the empty-state container is found but recycler_view is not,
        // the message names recycler_view.
        int missingId = R.id.empty_state_timezone_container;
        LinearLayout linearLayout = (LinearLayout) e6.b_2.i(R.id.empty_state_timezone_container, view);
        if (linearLayout != null) {
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) e6.b_2.i(R.id.recycler_view, view);
            if (recyclerView != null) {
                View searchBar = e6.b_2.i(R.id.time_zone_search_bar, view);
                if (searchBar != null) {
                    // The search bar is bound as its own sub-binding, which later code reaches
                    // through timeZoneSearchBar.
                    ChannelInternalNumberItemBinding channelInternalNumberItemBinding = new ChannelInternalNumberItemBinding((LinearLayout) view, linearLayout, recyclerView, SearchBarBinding.bind(searchBar), 3);
                    this.binding = channelInternalNumberItemBinding;
                    LinearLayout root = channelInternalNumberItemBinding.getRoot();
                    e7.t0_2.k(root, "getRoot(...)");
                    return root;
                }
                missingId = R.id.time_zone_search_bar;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        e7.t0_2.l(view, "view");

        super.onViewCreated(view, savedInstanceState);
        float cornerRadius = android.view.c_2.g(5);
        Context context = requireContext();
        Object colorResources = d0.g_2.a;
        // The tint is resolved from the bgColorLevel2 color resource against this dialog's context
        // and, with cornerRadius, passed for the search bar root.
        ColorStateList backgroundTint = ColorStateList.valueOf(f0.d_2.a(context, R.color.bgColorLevel2));
        e7.t0_2.k(backgroundTint, "valueOf(...)");
        ChannelInternalNumberItemBinding channelInternalNumberItemBinding = this.binding;
        if (channelInternalNumberItemBinding == null) {
            e7.t0_2.J("binding");
            throw null;
        }
        LinearLayout linearLayout = ((SearchBarBinding) channelInternalNumberItemBinding.timeZoneSearchBar).getRoot();
        e7.t0_2.k(linearLayout, "getRoot(...)");
        android.view.c_2.c(linearLayout, cornerRadius, backgroundTint);
        ChannelInternalNumberItemBinding channelInternalNumberItemBinding2 = this.binding;
        if (channelInternalNumberItemBinding2 == null) {
            e7.t0_2.J("binding");
            throw null;
        }
        AppCompatImageButton imageButton = (AppCompatImageButton) ((SearchBarBinding) channelInternalNumberItemBinding2.timeZoneSearchBar).resetSearch;
        e7.t0_2.k(imageButton, "resetSearch");
        // The reset button is given a handler holding this dialog.
        android.view.c_2.l(imageButton, new ChooseTimeZoneBottomSheetDialogOnViewCreated1(this));
        ChannelInternalNumberItemBinding channelInternalNumberItemBinding3 = this.binding;
        if (channelInternalNumberItemBinding3 == null) {
            e7.t0_2.J("binding");
            throw null;
        }
        ((AppCompatEditText) ((SearchBarBinding) channelInternalNumberItemBinding3.timeZoneSearchBar).edtSearch).setHint(getString(R.string.search));
        ChannelInternalNumberItemBinding channelInternalNumberItemBinding4 = this.binding;
        if (channelInternalNumberItemBinding4 == null) {
            e7.t0_2.J("binding");
            throw null;
        }
        TextView searchInput = (AppCompatEditText) ((SearchBarBinding) channelInternalNumberItemBinding4.timeZoneSearchBar).edtSearch;
        e7.t0_2.k(searchInput, "edtSearch");
        // Search text reaches TimeZoneSearchWatcher as onNext; errors go to
        // AccountGroupsTag.ON_ERROR, while completion and subscription use empty handlers.
        TimeZoneSearchWatcher onNext = new TimeZoneSearchWatcher(this);
        AccountGroupsTag onError = AccountGroupsTag.ON_ERROR;
        LambdaObserver lambdaObserver = new LambdaObserver(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        try {
            search.SearchTextWatcher textWatcher = new search.SearchTextWatcher(searchInput, lambdaObserver);
            // The watcher is given to the observer as its Disposable before being registered, so
            // disposing lambdaObserver also reaches the watcher.
            lambdaObserver.onSubscribe(textWatcher);
            searchInput.addTextChangedListener(textWatcher);
            // Sends the current text once right away, before any typing. This happens before
            // timezones.json is read further down.
            lambdaObserver.onNext(searchInput.getText());
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable throwable) {
            throw AppUtils.toNullPointerException(throwable, throwable, "Actually not, but can't throw other exceptions due to RS", throwable);
        }
        // Adding the observer to the disposables inherited from BaseBottomSheet ties the watcher's
        // life to them.
        rx.DisposableExtensions.addTo(lambdaObserver, this.disposables);
        Context assetsContext = requireContext();
        e7.t0_2.k(assetsContext, "requireContext(...)");
        String json = android.view.c_2.f(assetsContext, "timezones.json");
        // When the asset cannot be read, timeZones stays null and timeZoneList keeps its previous
        // contents.
        if (json != null) {
            this.timeZones = (TimeZones) new com.google.gson.b_2().b(TimeZones.class, json);
            this.timeZoneList.clear();
            TimeZones timeZones = this.timeZones;
            List<TimeZone> timezones;
            List sortedTimeZones;
            // Any null along the chain (parse result, timezones list or sort result) falls back to
            // an empty list; otherwise the zones are ordered with comparator argument 13.
            Collection sorted = (timeZones == null || (timezones = timeZones.getTimezones()) == null || (sortedTimeZones = kotlin.collections.n_2.c0(timezones, new ViewObjectComparator(13))) == null) ? EmptyList.INSTANCE : sortedTimeZones;
            this.timeZoneList.addAll(sorted);
        }
        ChannelInternalNumberItemBinding channelInternalNumberItemBinding5 = this.binding;
        if (channelInternalNumberItemBinding5 == null) {
            e7.t0_2.J("binding");
            throw null;
        }
        ((RecyclerView) channelInternalNumberItemBinding5.recyclerView).setAdapter(new BindableAdapter((List) com.google.android.play.core.assetpacks.l0_2.t(new AdapterItemDefinition(R.layout.item_timezone, new ChooseTimeZoneBottomSheetDialogOnViewCreated5(this), new ChooseTimeZoneBottomSheetDialogOnViewCreated6(this)))));
    }
}
