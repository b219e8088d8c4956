/*
 * Holds the outgoing numbers passed in by load and turns a search string into display items.
 * setQuery filters outNumbers on label, libelle or number and maps the matches through
 * OutputNumberItemMapper with showFlags, enableSearch and a callback. It wraps the result in an
 * ItemsState for searchResults, which getItems exposes. reset copies those items and passes them
 * to the parent view model's setItems; when the parent is ChooseOutNumberViewModelImpl, they
 * become a DialogItemListHolder event. clearState hands OnResetSearch to resetEvent, which
 * getState exposes. load must come first, because until then outNumbers is empty and
 * parentViewModel is null.
 */
package com.rennotor.ringover.ui.dialogs;

import android.content.Context;

import com.rennotor.ringover.business.OutputNumber;
import com.rennotor.ringover.ui.dialogs.viewobjects.OutputNumberItemMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.collections.EmptyList;

public final class OutputNumberFragmentViewModelImpl extends DialerViewModel {

    public boolean enableSearch;
    public boolean showFlags;
    public SnoozeViewModel parentViewModel;

    public OutputNumberFragmentViewModelImpl(Context context) {
        e7.t0_2.l(context, "context");
    }

    public final androidx.lifecycle.d0_2 searchResults = new androidx.lifecycle.d0_2();

    public final androidx.lifecycle.d0_2 resetEvent = new androidx.lifecycle.d0_2();

    @Override
    public androidx.lifecycle.x_2 getItems() {
        return this.searchResults;
    }

    @Override
    public androidx.lifecycle.x_2 getState() {
        return this.resetEvent;
    }

    /**
     * Stays empty until load runs, so an earlier setQuery produces an empty ItemsState.
     */
    public List outNumbers = EmptyList.INSTANCE;

    @Override
    public void setQuery(String search) {
        ArrayList items = new ArrayList();
        List filtered;
        // A null search skips filtering and maps every number, while an empty string still goes
        // through the field checks.
        if (search != null) {
            ArrayList matches = new ArrayList();
            filtered = matches;
            for (Object item : this.outNumbers) {
                OutputNumber outputNumber = (OutputNumber) item;
                // Match on the label, then the libelle, then the number with spaces ignored
                boolean matched = false;
                String label = outputNumber.label;
                if (label != null && kotlin.text.n_2.k0(label.toLowerCase(Locale.ROOT), kotlin.text.n_2.H0(search.toLowerCase(Locale.ROOT)).toString())) {
                    matched = true;
                }
                if (!matched) {
                    String libelle = outputNumber.libelle;
                    if (libelle != null && kotlin.text.n_2.k0(libelle.toLowerCase(Locale.ROOT), kotlin.text.n_2.H0(search.toLowerCase(Locale.ROOT)).toString())) {
                        matched = true;
                    }
                }
                if (!matched) {
                    String number = outputNumber.number;
                    if (number != null && kotlin.text.n_2.k0(kotlin.text.m_2.f0(number.toLowerCase(Locale.ROOT), " ", ""), kotlin.text.m_2.f0(search.toLowerCase(Locale.ROOT), " ", ""))) {
                        matched = true;
                    }
                }
                if (matched) {
                    matches.add(outputNumber);
                }
            }
        } else {
            filtered = this.outNumbers;
        }
        // Each id the mapper reports is cast to Long and forwarded to a new SearchDurationCallback
        // bound to this view model.
        items.addAll(OutputNumberItemMapper.instance.buildNumberItems(filtered, this.showFlags, this.enableSearch, id -> { new SearchDurationCallback(this).invoke((Long) id); return kotlin.Unit.INSTANCE; }));
        // A new ItemsState is handed over even when no number matched, so observers receive an
        // empty list rather than nothing.
        this.searchResults.i(new ItemsState(items));
    }

    @Override
    public void clearState() {
        this.resetEvent.i(OnResetSearch.INSTANCE);
    }

    @Override
    public void reset() {
        ItemsState value = (ItemsState) this.searchResults.d();
        // If searchResults holds no ItemsState yet, nothing is sent to the parent.
        if (value != null) {
            ArrayList items = new ArrayList();
            // The items are copied into a new list, so the parent does not receive the list stored
            // inside the ItemsState.
            items.addAll((Collection) value.items);
            SnoozeViewModel snoozeViewModel = this.parentViewModel;
            // Reached only when reset runs before load has supplied a parent.
            if (snoozeViewModel == null) {
                e7.t0_2.J("parentViewModel");
                throw null;
            }
            snoozeViewModel.setItems(items);
        }
    }

    @Override
    public void load(SnoozeViewModel parentViewModel, List outNumbers, boolean showFlags, boolean enableSearch) {
        e7.t0_2.l(parentViewModel, "parentViewModel");
        e7.t0_2.l(outNumbers, "outNumbers");
        this.outNumbers = outNumbers;
        this.parentViewModel = parentViewModel;
        this.enableSearch = enableSearch;
        this.showFlags = showFlags;
    }
}
