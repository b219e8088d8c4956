/*
 * Shows a contact's social data as a list of key/value rows. The raw string comes from the
 * constructor, or from the shared contact state that the view model reads in bind, and goes to a
 * lazily created ContactsActionsViewModel. onCreateView inflates the layout and checks that it has
 * every required child. onViewCreated then attaches the adapter, subscribes to the error, list and
 * loading streams, and calls loadNextPage to fill them. binding is written in onCreateView and
 * read in onViewCreated, so that call order is required.
 */
package com.rennotor.ringover.ui.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.components.BaseFragment;
import com.rennotor.uicore.AdapterItemDefinition;
import com.rennotor.uicore.BindableAdapter;

import appbar.AppBarBinding;
import kotlin.LazyKt;
import kotlin.Lazy;
import views.ViewBindings;

public final class ContactDetailsSocialDataFragment extends BaseFragment implements androidx.lifecycle.r_2 {
    public static final int DEFAULT_VALUE = 0;
    public AppBarBinding binding;
    public final Lazy meViewModel;
    public final Lazy sharedViewModel;
    /**
     * Raw social data given at construction; it is null when the no-argument constructor is used.
     */
    public final String socialData;
    public final Lazy viewModel;

    /**
     * With socialData null, onCreateView skips search, so the view model keeps whatever value it
     * already holds.
     */
    public ContactDetailsSocialDataFragment() {
        this(null);
    }

    public ContactDetailsSocialDataFragment(String str) {
        this.socialData = str;
        // Each view model is resolved on its first getValue, which happens in onCreateView, so
        // none is created during construction.
        this.viewModel = LazyKt.lazy(new ContactsActionsViewModelProvider(this));
        this.meViewModel = LazyKt.lazy(new MeViewModelProvider(this));
        ContactsActivityProvider contactDetailsSocialDataFragment$special$$inlined$sharedViewModel$default$1 = new ContactsActivityProvider(this);
        this.sharedViewModel = LazyKt.lazy(new ContactSharedViewModelProvider(this, contactDetailsSocialDataFragment$special$$inlined$sharedViewModel$default$1));
    }

    public final ContactsActionsViewModel getViewModel() {
        return (ContactsActionsViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // bind runs before search. In ContactSocialDataViewModelImpl, bind copies socialData from
        // the shared state, and the search call below then replaces it whenever the constructor
        // was given a value.
        getViewModel().bind((ContactSharedViewModel) this.sharedViewModel.getValue(), (MeViewModel) this.meViewModel.getValue());
        String str = this.socialData;
        if (str != null) {
            getViewModel().search(str);
        }
        // Inflated without attaching to the parent. Each required child is then looked up in turn,
        // and i is updated to the id being checked before each lookup.
        View viewInflate = inflater.inflate(R.layout.fragment_contact_details_social_data, viewGroup, false);
        int i = R.id.contact_details_social_data_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(R.id.contact_details_social_data_container, viewInflate);
        if (linearLayout != null) {
            i = R.id.contact_details_social_data_empty_state;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(R.id.contact_details_social_data_empty_state, viewInflate);
            if (appCompatTextView != null) {
                i = R.id.contact_details_social_data_progress_bar;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(R.id.contact_details_social_data_progress_bar, viewInflate);
                if (frameLayout != null) {
                    i = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(R.id.recycler_view, viewInflate);
                    if (recyclerView != null) {
                        // All four required children were found, so the binding is built and kept
                        // for onViewCreated.
                        AppBarBinding appBarBinding = new AppBarBinding((FrameLayout) viewInflate, linearLayout, appCompatTextView, frameLayout, recyclerView, 4);
                        this.binding = appBarBinding;
                        FrameLayout frameLayout2;
                        switch (4) {
                            case 3:
                                frameLayout2 = (FrameLayout) appBarBinding.root;
                                break;
                            default:
                                frameLayout2 = (FrameLayout) appBarBinding.root;
                                break;
                        }
                        return frameLayout2;
                    }
                }
            }
        }
        // Reached when a lookup returned null. i still holds that view's id, so the message names
        // the first missing child; for example, a missing empty-state text view reports
        // contact_details_social_data_empty_state.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the binding assigned in onCreateView, so this method depends on that having run
        // first.
        AppBarBinding binding = this.binding;
        ((RecyclerView) binding.recyclerView).setAdapter(new BindableAdapter(com.google.android.play.core.assetpacks.l0_2.t(new AdapterItemDefinition<ItemState>(R.layout.item_contact_social_data, new ContactDetailsSocialDataItemsProvider(this), new ContactDetailsSocialDataItemBinder(this)))));
        // Errors, the item list and the loading flag each get their own observer, registered with
        // this fragment as owner.
        com.bumptech.glide.c_2.r(getViewModel().getError(), this, new ContactDetailsSocialDataErrorObserver(this));
        com.bumptech.glide.c_2.q(getViewModel().getSocialDataItems(), this, new ContactDetailsSocialDataListObserver(this));
        com.bumptech.glide.c_2.r(getViewModel().getLoading(), this, new ContactDetailsSocialDataProgressObserver(this));
        // Starts loading after the observers are attached. In ContactSocialDataViewModelImpl this
        // parses socialData and publishes the rows in the same call.
        getViewModel().loadNextPage();
    }
}
