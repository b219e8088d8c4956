/*
 * Binds the conversations tab's search, filter, new-conversation, tab and pager views once,
 * through inflate. There is no bind, so this class always does its own inflating. Every lookup
 * goes through find, so a layout lacking any of the six views fails while the binding is being
 * built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rennotor.ringover.R;

/**
 * View binding of the conversations tab (fragment_conversations_main): the search field and its
 * reset button, the filters and new-conversation controls, the channel tabs and the pages under them.
 */
public final class FragmentConversationsMainBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Named edtSearch but bound to the conversations_search id, as the constructor shows.
     */
    public final AppCompatEditText edtSearch;
    public final AppCompatImageButton resetSearch;
    public final MaterialButton conversationsFiltersBtn;
    public final MaterialButton conversationsNewBtn;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private FragmentConversationsMainBinding(LinearLayout root) {
        this.root = root;
        this.edtSearch = find(root, R.id.conversations_search);
        this.resetSearch = find(root, R.id.conversations_reset_search);
        this.conversationsFiltersBtn = find(root, R.id.conversations_filters_btn);
        this.conversationsNewBtn = find(root, R.id.conversations_new_btn);
        this.tabLayout = find(root, R.id.conversations_tab_layout);
        this.viewPager = find(root, R.id.conversations_view_pager);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentConversationsMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards returns the inflated root rather than
        // the parent. parent must be non-null when attachToParent is true, and root must be a
        // LinearLayout or the cast throws.
        View root = inflater.inflate(R.layout.fragment_conversations_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentConversationsMainBinding((LinearLayout) root);
    }

    /** The view of that id under root; throws naming the id when it is missing. */
    private static <T extends View> T find(View root, int id) {
        // T is taken from the field being assigned and the cast inside findViewById is unchecked,
        // so a view of another class fails with ClassCastException at that assignment, not here.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
