/*
 * Stores the views it is handed, without doing any lookups. The search bar is held as its own
 * binding rather than as a single view, so its inner views are reached through
 * countryCodeSearchBar.
 */
package layoutbindings;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.support.SearchBarBinding;

/**
 * View binding of the country number format sheet (bottom_sheet_dialog_choose_country_number_format):
 * its search bar, the empty state and the country list; the sheet builds it from the views it found.
 */
public final class ChooseNumberTemplateBinding {
    public final LinearLayout root;
    public final SearchBarBinding countryCodeSearchBar;
    public final LinearLayout emptyStateCountryCodeContainer;
    public final RecyclerView recyclerView;

    public ChooseNumberTemplateBinding(LinearLayout root, SearchBarBinding countryCodeSearchBar,
            LinearLayout emptyStateCountryCodeContainer, RecyclerView recyclerView, int kind) {
        this.root = root;
        this.countryCodeSearchBar = countryCodeSearchBar;
        this.emptyStateCountryCodeContainer = emptyStateCountryCodeContainer;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the same object as the root field, which was fixed at construction.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
