/*
 * Shows a team member's call log in a single-tab bottom sheet. The constructor stores the contact
 * id in the fragment arguments under "CONTACT_ID". onViewCreated reads the id from there rather
 * than from the field, toggles it in the lazily created ItemSelectionViewModel, sets up the tab
 * and pager, and attaches observers to the view model's selected and items streams. A null id
 * makes the sheet dismiss, and onCreateView must set the binding first.
 */
package com.rennotor.ringover.ui.dialogs;

import android.os.Bundle;
import android.support.v4.media.o_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.components.BaseFragment;
import com.rennotor.ringover.ui.components.TabPagerAdapter;
import com.rennotor.ringover.ui.contacts.ContactDetailsCallLogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.assetpacks.l0_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class InCallTeamContactBottomSheetDialog extends BaseBottomSheet {
    public static final int INITIAL_TAB = 0;
    /**
     * Set in onCreateView; each read in onViewCreated checks it and throws an
     * uninitialized-property error if it is null.
     */
    public o_2 binding;
    public final Long contactId;
    public final Lazy viewModel$delegate;

    /**
     * The no-argument constructor leaves contactId null; a sheet the system recreates this way
     * reads its id back from the arguments, and one shown with no id dismisses in onViewCreated.
     */
    public InCallTeamContactBottomSheetDialog() {
        this(null);
    }

    public InCallTeamContactBottomSheetDialog(Long contactId) {
        this.contactId = contactId;
        // Kept in the arguments, so a sheet the system rebuilds with no id reads it back.
        setArguments(new Bundle());
        // Long is Serializable, so the boxed id, or null, can be stored; a null id reads back as
        // null and leads to dismiss.
        getArguments().putSerializable("CONTACT_ID", contactId);
        // Built lazily; the first getValue in onViewCreated creates the view model.
        this.viewModel$delegate = LazyKt.lazy(new ItemSelectionViewModelProvider(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = o_2.d(inflater, container);
        CoordinatorLayout root = (CoordinatorLayout) this.binding.b;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        boolean contactHandled = false;
        // requireArguments finds the bundle the constructor always sets, and the cast matches the
        // Long stored under the same key.
        Long contactId = (Long) requireArguments().getSerializable("CONTACT_ID");
        if (contactId != null) {
            // Unboxed only after the null check, because unboxing a null Long would throw.
            long id = contactId;
            Lazy viewModelDelegate = this.viewModel$delegate;
            ((ItemSelectionViewModel) viewModelDelegate.getValue()).toggleItem(id);
            // One page and one title, so pages and tabs match one to one; the page gets the id and
            // two true flags.
            ArrayList tabsFragments = l0_2.b(new BaseFragment[]{new ContactDetailsCallLogFragment(id, true, true)});
            ArrayList tabsTitles = l0_2.b(new String[]{this.getString(R.string.contact_details_tab_call_log)});

            for (String title : (ArrayList<String>) tabsTitles) {
                o_2 tabsBinding = this.binding;
                if (tabsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                TabLayout tabLayout = (TabLayout) tabsBinding.f;
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(title);
                // The only tab is added while the count is 0, so it starts selected.
                tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
            }

            o_2 pagerBinding = this.binding;
            if (pagerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ViewPager viewPager = (ViewPager) pagerBinding.i;
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            // The child fragment manager ties the page's lifecycle to this sheet.
            viewPager.setAdapter(new FragmentListPagerAdapter(childFragmentManager, tabsFragments));
            o_2 listenerBinding = this.binding;
            if (listenerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ViewPager listenerPager = (ViewPager) listenerBinding.i;
            TabLayout listenerTabs = (TabLayout) listenerBinding.f;
            // Keeps the tab strip in step when the pager changes page.
            listenerPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(listenerTabs));
            o_2 selectionBinding = this.binding;
            if (selectionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((TabLayout) selectionBinding.f).addOnTabSelectedListener(new TabSelectionListener(this, 1));
            com.bumptech.glide.c_2.q(((ItemSelectionViewModel) viewModelDelegate.getValue()).getSelected(), this,
                    new InCallTeamHeaderObserver(this));
            com.bumptech.glide.c_2.r(((ItemSelectionViewModel) viewModelDelegate.getValue()).getItems(), this,
                    InCallErrorObserver.INSTANCE);
            // Only a null id skips this and reaches the dismiss below.
            contactHandled = true;
        }

        // Without a contact id there is nothing to show
        if (!contactHandled) {
            dismiss();
        }

    }
}
