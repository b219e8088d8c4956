/*
 * Builds a country list for output numbers and binds it to a RecyclerView. onViewCreated first
 * fills allCountries from the countries.json asset. It then takes either the supplied sourceList
 * (when filter is non-null) or the supplied countryItems and reduces it to distinct keys. Those
 * keys are mapped through helpers that take this fragment, ordered, and topped with an 'all'
 * entry. toCountryItem turns a path string into a CountryResult by cutting a country code out of
 * it and picking a label in the user's language. That language is fixed at construction from the
 * MeViewModel user settings, so allCountries and language must both be in place before rows are
 * mapped.
 */
package com.rennotor.ringover.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewBindings;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.conversations.viewobjects.ViewObjectComparator;
import com.rennotor.ringover.ui.models.Countries;
import com.rennotor.ringover.ui.models.Country;
import com.rennotor.uicore.AdapterItemDefinition;
import com.rennotor.uicore.BindableAdapter;

import common.CoroutineUtils;
import e7.Intrinsics;

import kotlin.Lazy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

import app.support.SearchBarBinding;

public final class OutputNumberFilterCountryFragment extends Fragment implements CoroutineScope {
    public final ArrayList sourceList;
    /**
     * Only tested for null in this class, to choose sourceList or countryItems as the row source.
     */
    public final String filter;
    /**
     * Row source used when filter is null; onViewCreated shadows it with a local of the same name.
     */
    public final List countryItems;
    /**
     * Set in onCreateView; onViewCreated reads it without a null check, so onCreateView must have
     * returned normally first.
     */
    public SearchBarBinding binding;
    public final CoroutineScope scope;
    /**
     * Lazy holder built in the constructor from ParentSnoozeViewModelProvider and a
     * ParentFragmentOwnerProvider, both given this fragment.
     */
    public final Lazy<SnoozeViewModel> viewModel;
    /**
     * Searched by toCountryItem; it stays empty until onViewCreated adds the countries.json
     * entries.
     */
    public final ArrayList<Country> allCountries;
    /**
     * Lowercased at lookup time, so "FR" and "fr" select the same label.
     */
    public final String language;

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    /**
     * With all three sources null, the else branch in onViewCreated finds no countryItems, so the
     * adapter gets no rows and no 'all' entry.
     */
    public OutputNumberFilterCountryFragment() {
        this(null, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.l(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_output_number_filter_country, container, false);
        // viewId tracks the view currently being looked up, so the exception below names the first
        // required view that is missing.
        int viewId = R.id.back_to_numbers_title;

        AppCompatButton title = (AppCompatButton) ViewBindings.i(R.id.back_to_numbers_title, view);
        if (title != null) {
            viewId = R.id.recycler_out_numbers_flag;

            RecyclerView recyclerView = (RecyclerView) ViewBindings.i(R.id.recycler_out_numbers_flag, view);
            if (recyclerView != null) {
                // Both views were found; the binding keeps the root, the title and the recycler
                // for onViewCreated.
                this.binding = new SearchBarBinding((LinearLayout) view, title, recyclerView, 18);

                LinearLayout layout = (LinearLayout) binding.getRoot();
                Intrinsics.k(layout, "getRoot(...)");

                return layout;
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the pending viewId into
        // a readable name for the message.
        String name = view.getResources().getResourceName(viewId);
        String message = "Missing required view with ID: ".concat(name);
        throw new NullPointerException(message);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.l(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // requireContext throws when the fragment is not attached, so this setup runs only while
        // attached.
        Context it = requireContext();
        Intrinsics.k(it, "requireContext(...)");

        // A null result skips loading and leaves allCountries empty, in which case toCountryItem
        // returns a null label for every path.
        String json = android.view.c_2.f(it, "countries.json");

        if (json != null) {
            com.google.gson.b_2 gson = new com.google.gson.b_2();
            Countries countries = (Countries) gson.b(Countries.class, json);
            // A null Countries result or a null country list adds the empty list; otherwise the
            // list is passed through with ViewObjectComparator(16) before being added.
            allCountries.addAll((Collection) (countries != null
                    && (countries.getCountries() != null) ? kotlin.collections.n_2.c0((Iterable) countries.getCountries(), new ViewObjectComparator(16)) : EmptyList.INSTANCE));
        }

        List countryItems;

        // A non-null filter selects sourceList as the source; the filter text itself is not read
        // here.
        if (filter != null) {

            ArrayList sourceList = this.sourceList;
            if (sourceList != null) {

                // Elements rejected by OutputNumberItemFilter are dropped.
                // OutputNumberFlagSelector then gives a key per element, null keys are discarded
                // and duplicates removed, e.g. keys [fr, fr, null, es] become [fr, es], before
                // CountryItemMapper maps each one.
                kotlin.sequences.Sequence filteredSequence = SequencesKt.filter(CollectionsKt.asSequence(sourceList), OutputNumberItemFilter.INSTANCE);
                kotlin.sequences.Sequence sortedSequence = SequencesKt.distinct(SequencesKt.mapNotNull(filteredSequence, OutputNumberFlagSelector.INSTANCE));
                countryItems = SequencesKt.toList(SequencesKt.map(sortedSequence, new CountryItemMapper(this)));
            } else {
                countryItems = null;
            }
        } else {
            List it2 = this.countryItems;
            if (it2 != null) {
                // Same key-then-distinct pipeline over countryItems, using
                // OutputNumberIconSelector and CountryItemSortMapper instead.
                kotlin.sequences.Sequence sortedSequence = SequencesKt.distinct(SequencesKt.mapNotNull(CollectionsKt.asSequence(it2), OutputNumberIconSelector.INSTANCE));
                countryItems = SequencesKt.toList(SequencesKt.map(sortedSequence, new CountryItemSortMapper(this)));
            } else {
                countryItems = null;
            }
        }

        // The built list is ordered with ViewObjectComparator(17). The 'all' entry, with a null
        // path, is then inserted at index 0 so it stays first whatever the comparator does. With
        // no source list, the adapter gets null.
        if (countryItems != null) {
            List result = kotlin.collections.n_2.j0(countryItems);
            List sortedResult = kotlin.collections.n_2.c0((List) result, new ViewObjectComparator(17));

            List mutableSortedResult = kotlin.collections.n_2.j0(sortedResult);
            mutableSortedResult.add(0, new CountryResult(null, getString(R.string.all)));
            countryItems = mutableSortedResult;
        } else {
            countryItems = null;
        }

        // Each row uses row_item_output_number_flag, is filled from SortedObjectsProvider over the
        // list, and is bound by OutputNumberCountryBinder with this fragment.
        RecyclerView recyclerOutNumbersFlag = (RecyclerView) binding.recyclerOutNumbersFlag;
        List definitions = com.google.android.play.core.assetpacks.l0_2.t(
                new AdapterItemDefinition(R.layout.row_item_output_number_flag, new SortedObjectsProvider(countryItems), new OutputNumberCountryBinder(this)));
        BindableAdapter bindableAdapter = new BindableAdapter(definitions);
        recyclerOutNumbersFlag.setAdapter(bindableAdapter);

        AppCompatButton backToNumbersTitle = (AppCompatButton) binding.backToNumbersTitle;
        Intrinsics.k(backToNumbersTitle, "backToNumbersTitle");
        // The back title's click is wired to ResetSnoozeClickHandler with this fragment.
        android.view.c_2.l(backToNumbersTitle, new ResetSnoozeClickHandler(this));
    }

    /**
     * Stores the three sources, then resolves language during construction rather than on first
     * use.
     */
    public OutputNumberFilterCountryFragment(ArrayList sourceList, String filter, List countryItems) {
        this.sourceList = sourceList;
        this.filter = filter;
        this.countryItems = countryItems;

        this.scope = CoroutineUtils.mainScope();

        ParentFragmentOwnerProvider ownerProducer = new ParentFragmentOwnerProvider(this);
        this.viewModel = kotlin.a_2.d(new ParentSnoozeViewModelProvider(this, ownerProducer));

        this.allCountries = new ArrayList<Country>();

        // Ensure we have a non-null value
        String language = "en";
        // language is a final field, so MeViewModel is read right away with getValue instead of
        // being kept in a Lazy.
        MeViewModel mViewModel = (MeViewModel) kotlin.a_2.d(new InjectMeViewModel(this)).getValue();

        // Only the LiveData's current value is read. A null user, settings or lang keeps "en"; a
        // user whose lang is "es" yields "es".
        RingoverApiResponse.UserResponse user = (RingoverApiResponse.UserResponse) mViewModel.getEventsLiveData().getValue();

        if (user != null) {
            RingoverApiResponse.UserSettingsResponse settings = user.getSettings();
            if (settings != null) {
               String userLanguage = settings.getLang();
                if (userLanguage != null)
                    language = userLanguage;
            }
        }

        this.language = language;
    }

    /**
     * Static helper that takes the fragment explicitly and reads only its allCountries and
     * language.
     */
    public static final CountryResult toCountryItem(OutputNumberFilterCountryFragment fragment, String path) {
        String countryCode = null;

        // The code is the text after the index found for "/" and before the index found for "." in
        // the remainder. If the lookups give the slash at 3 and the dot at 2, "img/fr.png" yields
        // "fr". Either lookup returning -1 leaves countryCode null.
        int firstIndex = kotlin.text.n_2.t0(path, "/", 6);
        if (firstIndex != -1) {
            String substring = path.substring(firstIndex + 1);
            Intrinsics.k(substring, "this as java.lang.String).substring(startIndex)");
            int secondIndex = kotlin.text.n_2.t0(substring, ".", 6);
            if (secondIndex != -1) {
                String substring2 = substring.substring(0, secondIndex);
                Intrinsics.k(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                countryCode = substring2;
            }
        }

        Country countryMetadata = null;
        // Linear scan where the first Country whose code equals countryCode wins; no match leaves
        // countryMetadata null.
        Iterator<Country> iterator = fragment.allCountries.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Country next = iterator.next();
            if (Intrinsics.areEqual(next.getCodeCountry(), countryCode)) {
                countryMetadata = next;
                break;
            }
        }

        String label = null;

        Country it = countryMetadata;
        if (it != null) {
            String language = fragment.language;

            // Locale.ROOT keeps lowercasing independent of the device locale. "fr" picks
            // getLabelFr, "es" picks getLabelEs, and any other value picks getLabel.
            String languageLower = language.toLowerCase(Locale.ROOT);
            Intrinsics.k(languageLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");

            boolean isFrench = Intrinsics.areEqual(languageLower, "fr");
            if (isFrench)
                label = it.getLabelFr();
            else {
                boolean isSpanish = Intrinsics.areEqual(languageLower, "es");
                if (isSpanish)
                    label = it.getLabelEs();
                else
                    label = it.getLabel();
            }
        }
        // path is kept as given; label is null when no country matched or when the chosen getter
        // returns null.
        return new CountryResult(path, label);
    }
}
