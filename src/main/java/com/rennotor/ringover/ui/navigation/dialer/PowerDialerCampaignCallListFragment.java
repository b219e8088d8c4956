/*
 * Fragment that shows a power dialer campaign's call list, with pause, resume, stop and confirm
 * buttons, an empty-state text and a paged list of numbers. Three Lazy fields supply the list view
 * model, the shared parent view model and the call settings repository. onCreateView hands the
 * last two to the list view model, then inflates the layout and binds every required child view.
 * onViewCreated starts the first load, either from the campaign selected in cache or from the
 * CAMPAIGN_UUID argument, then wires the list, the buttons and the LiveData observers. onResume
 * forwards to the view model, which reloads the campaign entry.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.CallSettingsRepository;
import com.rennotor.ringover.ui.contacts.PagingScrollListener;
import com.rennotor.uicore.AdapterItemDefinition;
import com.rennotor.uicore.BindableAdapter;
import com.google.android.material.button.MaterialButton;
import kotlin.Lazy;
import layouts.ContactDetailsCallLogBinding;
import androidx.viewbinding.ViewBindings;
import com.rennotor.ringover.databinding.ProgressBarBinding;

/**
 * Power dialer list of calls within a campaign
 */
public final class PowerDialerCampaignCallListFragment extends Fragment {

    public static final int ZERO = 0;
    /**
     * Fixed at construction; when true, the call list comes from the cache-selected campaign,
     * otherwise from the CAMPAIGN_UUID argument.
     */
    public final boolean isStandalone;
    /**
     * Resolves to the CampaignSharedViewModel handed to the list view model; a kotlin Lazy
     * computes its value on the first getValue call.
     */
    public final Lazy parentViewModel;
    public final Lazy viewModel;
    /**
     * Resolves to the CallSettingsRepository that the list view model asks for the current call
     * when the campaign is stopped.
     */
    public final Lazy sipViewModel;
    /**
     * Set in onCreateView and read throughout onViewCreated, so it must not be used before the
     * view exists.
     */
    public ContactDetailsCallLogBinding binding;
    public final CampaignCallListViewModel getViewModel() {
        return (CampaignCallListViewModel) viewModel.getValue();
    }

    // not standalone by default
    public PowerDialerCampaignCallListFragment() {
        this(false);
    }

    /**
     * Android re-creates fragments through the no-argument constructor, and that constructor
     * passes false here.
     */
    public PowerDialerCampaignCallListFragment(boolean isStandalone) {
        this.isStandalone = isStandalone;
        // Shared with parent fragment
        final PowerDialerCampaignCallListFragmentSpecialParentViewModelDefault1 ownerProducer = new PowerDialerCampaignCallListFragmentSpecialParentViewModelDefault1(this);
        parentViewModel = kotlin.a_2.d(new PowerDialerCampaignCallListFragmentSpecialParentViewModelDefault2(this, ownerProducer));
        viewModel = kotlin.a_2.d(new PowerDialerCampaignCallListFragmentSpecialViewModelDefault1(this));
        sipViewModel = kotlin.a_2.d(new PowerDialerCampaignCallListFragmentSpecialInjectDefault1(this));
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The view model gets its parent and call settings instances before inflation, and
        // setViewModels keeps only the first pair. A later view therefore reuses the original
        // instances.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // set view models
        getViewModel().setViewModels((CampaignSharedViewModel) parentViewModel.getValue(), (CallSettingsRepository) sipViewModel.getValue());
        final View view = inflater.inflate(R.layout.fragment_power_dialer_campaign_call_list, container, false);
        // id of the view being looked up, reported when it is missing
        int missingId = R.id.campaign_status_campaign;
        // Each lookup first records its ID in missingId, so when a view is absent the exception
        // below names the first missing view. For example, a layout without the pause button
        // reports campaign_status_pause_btn.
        final LinearLayout campaignStatusLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.campaign_status_campaign);
        if (campaignStatusLayout != null) {
            missingId = R.id.campaign_status_pause_btn;
            final MaterialButton pauseBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.campaign_status_pause_btn);
            if (pauseBtn != null) {
                missingId = R.id.campaign_status_resume_btn;
                final MaterialButton resumeBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.campaign_status_resume_btn);
                if (resumeBtn != null) {
                    missingId = R.id.campaign_status_stop_btn;
                    final MaterialButton stopBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.campaign_status_stop_btn);
                    if (stopBtn != null) {
                        missingId = R.id.confirm_btn;
                        final MaterialButton confirmBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.confirm_btn);
                        if (confirmBtn != null) {
                            missingId = R.id.numbers_empty_state;
                            final AppCompatTextView emptyState = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.numbers_empty_state);
                            if (emptyState != null) {
                                missingId = R.id.numbers_recyclerview;
                                final RecyclerView numbersRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.numbers_recyclerview);
                                if (numbersRecyclerView != null) {
                                    missingId = R.id.progress_bar;
                                    final View progressBarView = ViewBindings.findChildViewById(view, R.id.progress_bar);
                                    if (progressBarView != null) {
                                        final ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBarView);
                                        binding = new ContactDetailsCallLogBinding((FrameLayout) view, campaignStatusLayout, pauseBtn,
                                                resumeBtn, stopBtn, confirmBtn, emptyState, numbersRecyclerView, progressBar, 6);
                                        final FrameLayout root = binding.getRoot();
                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID recorded last
        // into its full resource name.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // In standalone mode, onShowCampaignListStarted also clears isInitialLoad. It resets
        // paging only when the cached UUID differs from the current one.
        if (isStandalone) {
            // load the call list of the campaign selected in cache
            getViewModel().onShowCampaignListStarted();
        } else {
            // load the campaign call list whose UUID is passed as argument
            final BaseBundle arguments = getArguments();
            // With no arguments or no CAMPAIGN_UUID, nothing is loaded here and no error is
            // posted. onResume then does nothing either, unless a UUID was set earlier.
            if (arguments != null) {
                String campaignUuId = arguments.getString("CAMPAIGN_UUID");
                if (campaignUuId != null) {
                    // setCampaignCallListUuId resets the offset, the total and both lists before
                    // fetching, even when the same UUID is passed again.
                    getViewModel().setCampaignCallListUuId(campaignUuId);
                }
            }
        }

        /* -- Numbers list set up -- */
        final RecyclerView recyclerView = (RecyclerView) binding.numbersRecyclerview;
        recyclerView.setHasFixedSize(true);

        requireContext();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), 1, false);
        recyclerView.setLayoutManager(layoutManager);
        // One item definition binds item_power_dialer_campaign_number rows; both handler objects
        // are supplied at construction, and the first holds this fragment.
        recyclerView.setAdapter(new BindableAdapter((java.util.List) com.google.android.play.core.assetpacks.l0_2.t(new AdapterItemDefinition(R.layout.item_power_dialer_campaign_number,
                new PowerDialerCampaignCallListFragmentOnViewCreated21(this),
                PowerDialerCampaignCallListFragmentOnViewCreated22.INSTANCE))));
        // The view model ignores paging requests through loadNextPaging while a page is in flight
        // or once every reported number is loaded.
        recyclerView.setOnScrollChangeListener(new PagingScrollListener(recyclerView, this, 5));

        /* -- Set click listeners --*/
        MaterialButton confirmBtn = (MaterialButton) binding.confirmBtn;
        // Each button is null-checked under its binding field name, then passed to c_2.l with its
        // own handler object that holds this fragment.
        Intrinsics.checkNotNullExpressionValue(confirmBtn, "confirmBtn");
        android.view.c_2.l(confirmBtn, new PowerDialerCampaignCallListFragmentOnViewCreated3(this));

        MaterialButton stopBtn = (MaterialButton) binding.campaignStatusStopBtn;
        Intrinsics.checkNotNullExpressionValue(stopBtn, "campaignStatusStopBtn");
        android.view.c_2.l(stopBtn, new PowerDialerCampaignCallListFragmentOnViewCreated4(this));

        MaterialButton pauseBtn = (MaterialButton) binding.campaignStatusPauseBtn;
        Intrinsics.checkNotNullExpressionValue(pauseBtn, "campaignStatusPauseBtn");
        android.view.c_2.l(pauseBtn, new PowerDialerCampaignCallListFragmentOnViewCreated5(this));

        MaterialButton resumeBtn = (MaterialButton) binding.campaignStatusResumeBtn;
        Intrinsics.checkNotNullExpressionValue(resumeBtn, "campaignStatusResumeBtn");
        android.view.c_2.l(resumeBtn, new PowerDialerCampaignCallListFragmentOnViewCreated6(this));

        /* -- Init observables -- */
        com.bumptech.glide.c_2.q(getViewModel().getLoadingLiveData(), getViewLifecycleOwner(), new PowerDialerCampaignCallListFragmentInitObservable1(this));

        // Like the loading data above, each LiveData is passed with the view lifecycle owner
        // rather than the fragment. This ties it to the current view, since the fragment can
        // outlive its view.
        com.bumptech.glide.c_2.q(getViewModel().getCampaignListLiveData(), getViewLifecycleOwner(), new PowerDialerCampaignCallListFragmentInitObservable2(this));

        com.bumptech.glide.c_2.q(getViewModel().getCampaignNumbersLiveData(), getViewLifecycleOwner(), new PowerDialerCampaignCallListFragmentInitObservable3(this));

        // Errors go through c_2.r instead of c_2.q; the posted values are ErrorMessage objects.
        com.bumptech.glide.c_2.r(getViewModel().getErrorLiveData(), getViewLifecycleOwner(), new PowerDialerCampaignCallListFragmentInitObservable4(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The view model reloads the campaign entry from cache on every resume, including the
        // first one after onViewCreated.
        getViewModel().onResume();
    }
}
