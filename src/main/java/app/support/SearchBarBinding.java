/*
 * Holds one of several small view sets behind one root, and only the fields of the set that was
 * filled are non-null. bind probes for edt_search and, failing that, number, to tell a search bar
 * from a blacklist row. The four-argument constructor maps two views found elsewhere onto the
 * fields its kind selects.
 */
package app.support;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rennotor.ringover.R;

/**
 * View binding shared by several small layouts: the search bar (bind), a blacklist row (bind) and
 * the screens that build it from two views they found themselves; the trailing int of that
 * constructor says which screen's views they are.
 */
public final class SearchBarBinding {
    public final View root;
    // search_bar
    public AppCompatEditText edtSearch;
    public AppCompatImageButton resetSearch;
    // item_blacklist_number
    public AppCompatTextView number;
    public AppCompatImageButton delete;
    // 24: a brand row
    public View container;
    public View title;
    // 18: the output number country filter
    public View backToNumbersTitle;
    public View recyclerOutNumbersFlag;
    // 16: the call script dialog
    public View webView;
    // 14: onboarding
    public View okBtn;
    public ViewPager2 viewpager;

    private SearchBarBinding(View root) {
        this.root = root;
    }

    /**
     * Each kind decides where first and second go; any other kind, for example 15, throws
     * IllegalArgumentException. Fields the kind does not name stay null.
     */
    public SearchBarBinding(View root, View first, View second, int kind) {
        this(root);
        switch (kind) {
            case 24:
                container = first;
                title = second;
                break;
            case 18:
                title = first;
                // For 18, title and backToNumbersTitle are the same first view.
                backToNumbersTitle = first;
                recyclerOutNumbersFlag = second;
                break;
            case 16:
                title = first;
                webView = second;
                break;
            case 14:
                okBtn = first;
                // Only kind 14 casts: if second is not a ViewPager2 this throws
                // ClassCastException.
                viewpager = (ViewPager2) second;
                break;
            default:
                throw new IllegalArgumentException("Unknown binding kind: " + kind);
        }
    }

    /** The root view, as the caller's type. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getRoot() {
        return (T) root;
    }

    /**
     * Binds a search bar (edt_search, reset_search) or, when the view has no search field, a
     * blacklist row (number, delete); throws naming the first view missing.
     */
    public static SearchBarBinding bind(View root) {
        SearchBarBinding binding = new SearchBarBinding(root);
        binding.edtSearch = ViewBindings.findChildViewById(root, R.id.edt_search);
        // The search bar wins when both ids exist, leaving number and delete null.
        if (binding.edtSearch != null) {
            binding.resetSearch = require(root, R.id.reset_search);
            return binding;
        }
        // A view with neither edt_search nor number is reported as missing edt_search, the search
        // bar's first view.
        if (ViewBindings.findChildViewById(root, R.id.number) == null) {
            throw missing(root, R.id.edt_search);
        }
        binding.number = require(root, R.id.number);
        binding.delete = require(root, R.id.delete);
        return binding;
    }

    /**
     * Both branches use this, so each missing view produces the same NullPointerException through
     * missing.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw missing(root, id);
        }
        return view;
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
