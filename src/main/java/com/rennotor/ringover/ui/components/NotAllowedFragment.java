/*
 * Shows a screen telling the user that an action is not allowed. onCreateView inflates the layout
 * and binds its views by hand. onViewCreated then fills the title and description from the
 * fragment arguments and, when asked, shows an app bar with a title and a back button. The binding
 * field is set in the first step and read in the second, so the code relies on the framework
 * calling them in that order.
 */
package com.rennotor.ringover.ui.components;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewExtensions;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.rennotor.ringover.R;
import com.google.android.material.appbar.AppBarLayout;

import appbar.AppBarBinding;
import app.binding.ViewHolderBinding;
import kotlin.Lazy;
import app.logging.Loggers;
import views.ViewBindings;

public final class NotAllowedFragment extends Fragment {

    public final String appBarTitle;
    public final boolean showAppBar;

    public final Lazy viewModel;

    public ViewHolderBinding binding;

    /**
     * No-argument form, used when the framework recreates the fragment, with an empty title and no
     * app bar.
     */
    public NotAllowedFragment() {
        this("", false);
    }

    public NotAllowedFragment(String appBarTitle, boolean showAppBar) {
        super();

        this.showAppBar = showAppBar;
        this.appBarTitle = appBarTitle;
        final NotAllowedParentOwnerProvider ownerProducer = new NotAllowedParentOwnerProvider(this);
        this.viewModel = kotlin.LazyKt.lazy(new NotAllowedAccountViewModelProvider(this, ownerProducer));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_not_allowed, container, false);
        // Id of the view being looked up, reported when it is missing.
        int notAllowedFragment = R.id.not_allowed_appbar_container;
        // Each lookup first stores its id in notAllowedFragment, so when a lookup returns null the
        // exception names that view, and no later lookup runs.
        View notAllowedFragment_ID = ViewBindings.findChildViewById(R.id.not_allowed_appbar_container, rootView);
        if (notAllowedFragment_ID != null) {
            final AppBarBinding _appBar = AppBarBinding.bind(notAllowedFragment_ID);

            notAllowedFragment = R.id.not_allowed_description;
            final AppCompatTextView _nad = (AppCompatTextView) ViewBindings.findChildViewById(R.id.not_allowed_description, rootView);
            if (_nad != null) {
                notAllowedFragment = R.id.not_allowed_title;
                final AppCompatTextView _nat = (AppCompatTextView) ViewBindings.findChildViewById(R.id.not_allowed_title, rootView);
                if (_nat != null) {
                    // Reached only when all three views exist; the root is cast to LinearLayout,
                    // so the layout's root must be one.
                    final ViewHolderBinding _notallowedBinding = new ViewHolderBinding((LinearLayout) rootView, _appBar, _nad, _nat, 4);
                    this.binding = _notallowedBinding;
                    LinearLayout linearLayout = (LinearLayout) _notallowedBinding.root;
                    return linearLayout;
                }
            }
        }

        // For example, a missing description view gives a message ending in that view's resource
        // name.
        String resourceName = rootView.getResources().getResourceName(notAllowedFragment);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // binding.registry holds the app bar binding, and its root is shown or hidden to match
        // showAppBar.
        final AppBarLayout appBarLayout = (AppBarLayout) ((AppBarBinding) this.binding.registry).root;
        ViewExtensions.setVisible(appBarLayout, this.showAppBar);
        // Title text is applied only when the bar is visible; unit 2 in setTextSize is scaled
        // pixels, so the 16 follows the user's font scale.
        if (this.showAppBar) {
            Loggers.multiLogger.debug("onViewCreated => showAppBar: " + this.showAppBar + ", appBarTitle: " + this.appBarTitle);
            ((AppCompatTextView) ((AppBarBinding) this.binding.registry).titleView).setText(this.appBarTitle);
            ((AppCompatTextView) ((AppBarBinding) this.binding.registry).titleView).setTextSize(2, 16.0f);
            final AppCompatImageButton appBack = (AppCompatImageButton) ((AppBarBinding) this.binding.registry).backButton;
            ViewExtensions.setOnClick(appBack, new NotAllowedClickHandler(this));
        }

        // Without arguments, the title and description keep the layout's text; a missing key
        // yields null, which setText shows as empty.
        BaseBundle argsBundle = this.getArguments();
        if (argsBundle != null) {
            ((AppCompatTextView) this.binding.thread).setText(argsBundle.getString("NOT_ALLOWED_TITLE"));
            ((AppCompatTextView) this.binding.executor).setText(argsBundle.getString("NOT_ALLOWED_DESCRIPTION"));
        }
    }


}
