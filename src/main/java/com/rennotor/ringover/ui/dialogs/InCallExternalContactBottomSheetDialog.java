/*
 * Shows an external contact in a tabbed bottom sheet. onCreateView stores the binding.
 * onViewCreated then passes the contact to the lazily created view model, builds social-data and
 * call-history pages, links the tab strip and the pager, and attaches observers to the view
 * model's two header streams. The contact comes only from the constructor, and the sheet dismisses
 * itself when there is no contact or no call number. onCreateView must set the binding before
 * onViewCreated runs, and each read checks this.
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
import com.rennotor.ringover.ui.calllogs.CallLogDetailsHistoryFragment;
import com.rennotor.ringover.ui.components.BaseFragment;
import com.rennotor.ringover.ui.components.TabPagerAdapter;
import com.rennotor.ringover.ui.contacts.ContactDetailsSocialDataFragment;
import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemViewObject;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.assetpacks.l0_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class InCallExternalContactBottomSheetDialog extends BaseBottomSheet {
    public static final int INITIAL_TAB = 0;
    /**
     * Assigned in onCreateView; each later read checks it for null and throws an
     * uninitialized-property error instead of a plain NullPointerException.
     */
    public o_2 binding;
    public final ExternalContactItemViewObject contact;
    /**
     * The view model is created on the first getValue, which here happens in onViewCreated.
     */
    public final Lazy viewModel$delegate;

    public InCallExternalContactBottomSheetDialog() {
        // Leaves contact null, so a sheet built this way dismisses in onViewCreated.
        this(null);
    }

    public InCallExternalContactBottomSheetDialog(ExternalContactItemViewObject contact) {
        this.contact = contact;
        this.viewModel$delegate = LazyKt.lazy(new ExternalContactViewModelProvider(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = o_2.d(inflater, container);
        // The returned root is the binding's b member, cast to CoordinatorLayout.
        CoordinatorLayout root = (CoordinatorLayout) this.binding.b;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        boolean contactHandled = false;
        ExternalContactItemViewObject contact = this.contact;
        if (contact != null) {
            Lazy viewModelDelegate = this.viewModel$delegate;
            ((ExternalContactViewModel) viewModelDelegate.getValue()).loadContact(contact);
            String callNumber = contact.getCallNumber();
            ArrayList tabsFragments;
            // The history page needs the call number, so without one no pages are built and the
            // sheet dismisses right after loading the contact.
            if (callNumber != null) {
                tabsFragments = l0_2.b(new BaseFragment[]{new ContactDetailsSocialDataFragment(contact.getSocialData()), new CallLogDetailsHistoryFragment(callNumber, false)});
            } else {
                tabsFragments = new ArrayList();
            }

            // Two titles in the same order as the two pages, so tab i names page i.
            Iterable tabsTitles = l0_2.b(new String[]{getString(R.string.contact_details_tab_social_data), getString(R.string.call_log_details_tab_history)});
            if (tabsFragments.isEmpty()) {
                // Reached only when the call number was null.
                dismiss();
            } else {
                for (String title : (Iterable<String>) tabsTitles) {
                    o_2 tabsBinding = this.binding;
                    if (tabsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    TabLayout tabLayout = (TabLayout) tabsBinding.f;
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(title);
                    // Only the first tab added is selected: it is added while the count is 0, and
                    // the second one sees a count of 1.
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
                // The pages belong to the child fragment manager, so their lifecycle follows this
                // sheet.
                viewPager.setAdapter(new FragmentListPagerAdapter(childFragmentManager, tabsFragments));
                o_2 listenerBinding = this.binding;
                if (listenerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ViewPager listenerPager = (ViewPager) listenerBinding.i;
                TabLayout listenerTabs = (TabLayout) listenerBinding.f;
                // Swiping the pager moves the tab selection to match.
                listenerPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(listenerTabs));
                o_2 selectionBinding = this.binding;
                if (selectionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((TabLayout) selectionBinding.f).addOnTabSelectedListener(new TabSelectionListener(this, 0));
                com.bumptech.glide.c_2.q(((ExternalContactViewModel) viewModelDelegate.getValue()).getContactState(), this,
                        new InCallContactHeaderObserver(this));
                com.bumptech.glide.c_2.r(((ExternalContactViewModel) viewModelDelegate.getValue()).getTeamMemberState(), this,
                        InCallErrorObserver.INSTANCE);
            }
            // Set whenever a contact exists, whether pages were built or the sheet was dismissed;
            // only a null contact reaches the dismiss below.
            contactHandled = true;
        }

        // Without a contact there is nothing to show
        if (!contactHandled) {
            dismiss();
        }

    }
}
