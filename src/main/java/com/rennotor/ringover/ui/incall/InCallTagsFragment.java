/*
 * Fragment that inflates the in-call tags and notes layout and wires its controls to an
 * InCallSetupViewModel. onCreateView links that view model to a parent InCallViewModelInterface
 * and builds an InCallTagsBinding from 17 required child views. onViewCreated then initializes the
 * view model with a MeViewModel and a SipViewModel, attaches handlers to the save, add-tag and
 * previous buttons, streams notes text changes to a listener and observes four LiveData sources.
 * The binding is shared by both callbacks, so onCreateView must succeed first, and the notes
 * subscription is collected in a CompositeDisposable that onDestroy disposes.
 */
package com.rennotor.ringover.ui.incall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.account.settings.blacklist.components.BlacklistSelectListener;
import com.rennotor.ringover.ui.components.BaseFragment;
import com.rennotor.ringover.ui.components.TagsFlow;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import e7.Intrinsics;
import search.SearchTextWatcher;
import com.rennotor.ringover.databinding.ProgressBarBinding;
import kotlin.Lazy;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import callevents.ColorStateListResolver;
import kotlin.jvm.functions.Function0;
import app.support.InCallTagsBinding;
import disposables.CompositeDisposable;

public final class InCallTagsFragment extends BaseFragment {
    public static final int INITIAL_INDEX;
    /**
     * Null until onCreateView succeeds; onViewCreated checks it before each use and calls
     * Intrinsics.throwUninitializedPropertyAccessException with the name binding if it is still
     * unset.
     */
    public InCallTagsBinding binding;
    /**
     * Stored exactly as given; the no-argument constructor passes null.
     */
    public final Function0 args;
    /**
     * Yields the parent InCallViewModelInterface, as the cast in onCreateView shows; its delegate
     * is built from an owner producer that holds this fragment.
     */
    public final Lazy tagsItem;
    public final Lazy viewModel;
    /**
     * callTags yields the MeViewModel and callRepository the SipViewModel, as the casts in
     * onViewCreated show.
     */
    public final Lazy callTags;
    public final Lazy callRepository;
    /**
     * Holds the notes text subscription; it is disposed in onDestroy, when the fragment itself
     * ends, rather than when its view goes away.
     */
    public final CompositeDisposable disposables;

    static {
        INITIAL_INDEX = 0;
    }

    /**
     * Delegates to the main constructor with a null args function.
     */
    public InCallTagsFragment() {
        this(null);
    }

    /**
     * Casts the value held by the Lazy on each call; a kotlin Lazy keeps the same value once
     * initialized, so every call returns the same view model.
     */
    public final InCallSetupViewModel getViewModel() {
        return (InCallSetupViewModel) this.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Runs before inflation and before initState in onViewCreated, so the setup view model
        // already has its parent when it is initialized.
        getViewModel().setParentViewModel((InCallViewModelInterface) this.tagsItem.getValue());
        View inflate = inflater.inflate(R.layout.fragment_incall_tags_notes, viewGroup, false);
        // viewId is updated before each lookup, and lookups stop at the first null, so the
        // exception at the end names the resource of the view that was not found.
        int viewId = R.id.add_tag;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) e6.b_2.i(R.id.add_tag, inflate);
        if (appCompatImageButton != null) {
            viewId = R.id.cardview_note_and_tag;
            MaterialCardView materialCardView = (MaterialCardView) e6.b_2.i(R.id.cardview_note_and_tag, inflate);
            if (materialCardView != null) {
                viewId = R.id.container;
                ConstraintLayout constraintLayout = (ConstraintLayout) e6.b_2.i(R.id.container, inflate);
                if (constraintLayout != null) {
                    viewId = R.id.edt_notes;
                    AppCompatEditText appCompatEditText = (AppCompatEditText) e6.b_2.i(R.id.edt_notes, inflate);
                    if (appCompatEditText != null) {
                        viewId = R.id.incall_tag_flow_container;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) e6.b_2.i(R.id.incall_tag_flow_container, inflate);
                        if (constraintLayout2 != null) {
                            viewId = R.id.loader;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) e6.b_2.i(R.id.loader, inflate);
                            if (constraintLayout3 != null) {
                                viewId = R.id.loader_title;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) e6.b_2.i(R.id.loader_title, inflate);
                                if (appCompatTextView != null) {
                                    viewId = R.id.multicall_edit;
                                    LinearLayout linearLayout = (LinearLayout) e6.b_2.i(R.id.multicall_edit, inflate);
                                    if (linearLayout != null) {
                                        viewId = R.id.note_layout;
                                        LinearLayout linearLayout2 = (LinearLayout) e6.b_2.i(R.id.note_layout, inflate);
                                        if (linearLayout2 != null) {
                                            viewId = R.id.note_title;
                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) e6.b_2.i(R.id.note_title, inflate);
                                            if (appCompatTextView2 != null) {
                                                viewId = R.id.prev_button;
                                                MaterialButton materialButton = (MaterialButton) e6.b_2.i(R.id.prev_button, inflate);
                                                if (materialButton != null) {
                                                    viewId = R.id.save;
                                                    MaterialButton materialButton2 = (MaterialButton) e6.b_2.i(R.id.save, inflate);
                                                    if (materialButton2 != null) {
                                                        viewId = R.id.spinner;
                                                        Spinner spinner = (Spinner) e6.b_2.i(R.id.spinner, inflate);
                                                        if (spinner != null) {
                                                            viewId = R.id.tag_scroll;
                                                            NestedScrollView nestedScrollView = (NestedScrollView) e6.b_2.i(R.id.tag_scroll, inflate);
                                                            if (nestedScrollView != null) {
                                                                viewId = R.id.tag_title;
                                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) e6.b_2.i(R.id.tag_title, inflate);
                                                                if (appCompatTextView3 != null) {
                                                                    viewId = R.id.tags_flow;
                                                                    TagsFlow tagsFlow = (TagsFlow) e6.b_2.i(R.id.tags_flow, inflate);
                                                                    if (tagsFlow != null) {
                                                                        viewId = R.id.update_progress_bar;
                                                                        // The progress bar is the only child wrapped in its
                                                                        // own ProgressBarBinding, which the outer binding
                                                                        // then holds.
                                                                        View progressBarView = e6.b_2.i(R.id.update_progress_bar, inflate);
                                                                        if (progressBarView != null) {
                                                                            ProgressBarBinding progressBarBinding = ProgressBarBinding.bind(progressBarView);
                                                                            // Every looked-up view is non-null at this point;
                                                                            // the root cast assumes the layout's top element is
                                                                            // a NestedScrollView.
                                                                            this.binding = new InCallTagsBinding((NestedScrollView) inflate, appCompatImageButton, materialCardView, constraintLayout, appCompatEditText, constraintLayout2, constraintLayout3, appCompatTextView, linearLayout, linearLayout2, appCompatTextView2, materialButton, materialButton2, spinner, nestedScrollView, appCompatTextView3, tagsFlow, progressBarBinding);
                                                                            NestedScrollView root = (NestedScrollView) inflate;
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if only the save button is absent
        // from the layout, the message ends with the full resource name for R.id.save.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Resolves both injected view models here, after the setup view model was linked to its
        // parent in onCreateView.
        getViewModel().initState((MeViewModel) this.callTags.getValue(), (SipViewModel) this.callRepository.getValue());
        // The binding is re-read and null-checked before each of the four uses below; any of these
        // checks throws if onCreateView did not set it.
        InCallTagsBinding inCallTagsBinding = this.binding;
        if (inCallTagsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton save = inCallTagsBinding.save;
        Intrinsics.checkNotNullExpressionValue(save, "save");
        // The save, add-tag and previous handlers are separate objects that each hold this
        // fragment, registered through android.view.c_2.l.
        android.view.c_2.l(save, new InCallTagsFragmentOnViewCreated1(this));
        InCallTagsBinding inCallTagsBinding2 = this.binding;
        if (inCallTagsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageButton addTag = inCallTagsBinding2.addTag;
        Intrinsics.checkNotNullExpressionValue(addTag, "addTag");
        android.view.c_2.l(addTag, new InCallTagsFragmentOnViewCreated2(this));
        InCallTagsBinding inCallTagsBinding3 = this.binding;
        if (inCallTagsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton prevButton = inCallTagsBinding3.prevButton;
        Intrinsics.checkNotNullExpressionValue(prevButton, "prevButton");
        android.view.c_2.l(prevButton, new InCallTagsFragmentOnViewCreated3(this));
        InCallTagsBinding inCallTagsBinding4 = this.binding;
        if (inCallTagsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView edtNotes = inCallTagsBinding4.edtNotes;
        Intrinsics.checkNotNullExpressionValue(edtNotes, "edtNotes");
        // BlacklistSelectListener, built with this fragment and the number 3, is the onNext
        // handler for every notes text value.
        BlacklistSelectListener onNext = new BlacklistSelectListener(this, 3);
        ConsumerAction onError = ConsumerAction.EMPTY_CONSUMER;
        // The observer is assembled from the onNext listener, ConsumerAction.EMPTY_CONSUMER for
        // errors, and RxJava's empty action and empty consumer for completion and subscription.
        LambdaObserver observer = new LambdaObserver<>(onNext, onError, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer());
        // Subscribes the observer to the text changes of the notes field, starting with its current text.
        try {
            SearchTextWatcher watcher = new SearchTextWatcher(edtNotes, observer);
            // onSubscribe is called before the listener is added and before the first value, so
            // the observer already holds the watcher as its disposable when any onNext arrives.
            observer.onSubscribe(watcher);
            edtNotes.addTextChangedListener(watcher);
            observer.onNext(edtNotes.getText());
        } catch (NullPointerException e10) {
            // A NullPointerException is rethrown unchanged; any other Throwable goes through
            // AppUtils.toNullPointerException and the result is thrown.
            throw e10;
        } catch (Throwable th) {
            throw AppUtils.toNullPointerException(th, th, "Actually not, but can't throw other exceptions due to RS", th);
        }
        // The observer is passed to ColorStateListResolver.add together with this.disposables, the
        // composite that onDestroy disposes.
        ColorStateListResolver.add(observer, this.disposables);
        // Observers are bound to the view's lifecycle owner, so they stop delivering once the view
        // is destroyed.
        com.bumptech.glide.c_2.q(((SipViewModel) this.callRepository.getValue()).getCallStateLiveData(), getViewLifecycleOwner(), new InCallTagsFragmentInitObservables1(this));
        com.bumptech.glide.c_2.q(getViewModel().getErrorState(), getViewLifecycleOwner(), new InCallTagsFragmentInitObservables2(this));
        com.bumptech.glide.c_2.q(getViewModel().getNotesState(), getViewLifecycleOwner(), new InCallTagsFragmentInitObservables3(this));
        // Unlike the three registrations above, the add-tags state is registered through c_2.r
        // rather than c_2.q.
        com.bumptech.glide.c_2.r(getViewModel().getAddCallTagsState(), getViewLifecycleOwner(), new InCallTagsFragmentInitObservables4(this));
    }

    /**
     * Stores args and builds the four Lazy fields from handler objects that capture this fragment;
     * the tagsItem handler also receives ownerProducer, itself built on this fragment.
     */
    public InCallTagsFragment(Function0 args) {
        this.args = args;
        InCallTagsFragmentSharedViewModel1 ownerProducer = new InCallTagsFragmentSharedViewModel1(this);
        this.tagsItem = kotlin.a_2.d(new InCallTagsFragmentSharedViewModel2(this, ownerProducer));
        this.viewModel = kotlin.a_2.d(new InCallTagsFragmentViewModel1(this));
        this.callTags = kotlin.a_2.d(new InCallTagsFragmentInject1(this));
        this.callRepository = kotlin.a_2.d(new InCallTagsFragmentInject2(this));
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the composite is disposed, ending the notes text
        // subscription made in onViewCreated.
        this.disposables.dispose();
    }
}
