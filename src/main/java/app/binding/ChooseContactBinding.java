/*
 * Inflates or binds the choose-contact sheet: title, search field, reset button, tabs and pager.
 * bind looks up each view in a fixed order and throws a NullPointerException naming the first one
 * missing. Only after all five are found does it build the object, so a constructed binding never
 * holds a null view. Three of the views are also stored under a second name each, so code written
 * against either naming uses the same view. The three inflate overloads all end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.rennotor.ringover.R;

/**
 * View binding of the choose-contact sheets (bottom_sheet_choose_contact, conversation_external_choose_contact_bottom_sheet): title, search field, tabs and pages.
 */
public final class ChooseContactBinding implements ViewBinding {
    /**
     * The sheet's root; bind casts it to LinearLayout, and another root type throws
     * ClassCastException.
     */
    public final LinearLayout root;
    public final AppCompatTextView dialogTitle;
    public final AppCompatEditText edtSearchContact;
    public final AppCompatImageButton resetSearch;
    public final TabLayout contactsTabs;
    public final ViewPager2 viewPager;
    /**
     * tabs, viewpager and searchEditText are second names for contactsTabs, viewPager and
     * edtSearchContact; the constructor assigns them the same objects.
     */
    public final TabLayout tabs;
    public final ViewPager2 viewpager;
    public final AppCompatEditText searchEditText;

    /**
     * Public, so a caller can build a binding from views it found itself; no null check happens on
     * this path.
     */
    public ChooseContactBinding(LinearLayout root, AppCompatTextView dialogTitle, AppCompatEditText edtSearchContact, AppCompatImageButton resetSearch, TabLayout contactsTabs, ViewPager2 viewPager) {
        this.root = root;
        this.dialogTitle = dialogTitle;
        this.edtSearchContact = edtSearchContact;
        this.resetSearch = resetSearch;
        this.contactsTabs = contactsTabs;
        this.viewPager = viewPager;
        // The aliases are set from the same arguments, so each pair always holds one view.
        this.tabs = contactsTabs;
        this.viewpager = viewPager;
        this.searchEditText = edtSearchContact;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * No parent: the root comes back detached, and its layout parameters are not resolved against
     * any parent.
     */
    public static ChooseContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChooseContactBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ChooseContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates bottom_sheet_choose_contact, whatever sheet the caller is showing;
        // attach is false here so the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.bottom_sheet_choose_contact, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation; with attachToParent true and a null parent this
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the bound views under root; throws naming the first one missing. */
    public static ChooseContactBinding bind(View root) {
        // Each view is checked right after lookup, so the exception names the first id missing in
        // this order.
        AppCompatTextView dialogTitle = ViewBindings.findChildViewById(root, R.id.dialog_title);
        if (dialogTitle == null) {
            throw missing(root, R.id.dialog_title);
        }
        AppCompatEditText edtSearchContact = ViewBindings.findChildViewById(root, R.id.edt_search_contact);
        if (edtSearchContact == null) {
            throw missing(root, R.id.edt_search_contact);
        }
        AppCompatImageButton resetSearch = ViewBindings.findChildViewById(root, R.id.reset_search);
        if (resetSearch == null) {
            throw missing(root, R.id.reset_search);
        }
        TabLayout contactsTabs = ViewBindings.findChildViewById(root, R.id.contacts_tabs);
        if (contactsTabs == null) {
            throw missing(root, R.id.contacts_tabs);
        }
        ViewPager2 viewPager = ViewBindings.findChildViewById(root, R.id.view_pager);
        if (viewPager == null) {
            throw missing(root, R.id.view_pager);
        }
        // The cast happens only after all five lookups succeed.
        return new ChooseContactBinding((LinearLayout) root, dialogTitle, edtSearchContact, resetSearch, contactsTabs, viewPager);
    }

    /**
     * Returns rather than throws the exception so each call site can write throw missing(...) and
     * the compiler sees the branch end.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
