/*
 * Inflates the in-call actions layout and keeps its LinearLayout root, the TabLayout and the
 * ViewPager2 in final fields. The private constructor leaves inflate as the only entry point. The
 * tabs and the pager are two separate views, so they are linked outside this class.
 */
package com.rennotor.ringover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rennotor.ringover.R;

/**
 * View binding of the in-call actions (fragment_incall): the tabs and the pager of the buttons and
 * the tags pages.
 */
public final class FragmentIncallBinding implements ViewBinding {
    public final LinearLayout root;
    public final TabLayout tabs;
    public final ViewPager2 viewpager;

    private FragmentIncallBinding(LinearLayout root) {
        this.root = root;
        this.tabs = root.findViewById(R.id.tabs);
        this.viewpager = root.findViewById(R.id.viewpager);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentIncallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams for the root while attachToRoot stays false; attaching
        // happens only through the addView below.
        View root = inflater.inflate(R.layout.fragment_incall, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // A root other than a LinearLayout makes this cast throw ClassCastException.
        return new FragmentIncallBinding((LinearLayout) root);
    }
}
