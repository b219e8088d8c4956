/*
 * Shows one onboarding page explaining a single permission. newInstance stores the permission key
 * as a true boolean argument. onCreateView inflates the layout and binds its description,
 * mandatory label, picture and title, failing fast if any view is missing. onViewCreated reads the
 * arguments and fills those views for the first matching key, checked in the order notifications,
 * microphone, contacts. The first two keys are labelled with the mandatory string and contacts
 * with the optional string. A page without a known key only shows a toast and keeps the layout's
 * defaults.
 */
package com.rennotor.ringover.ui.login;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.rennotor.ringover.MainApplication;
import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.components.BaseFragment;

import e7.Intrinsics;

import fb.AppBarBinding;

import utils.ToastUtils;

import java.lang.ref.WeakReference;

public final class OnboardingPermissionFragment
extends BaseFragment {
    public static final int $stable = 0;
    /**
     * The stored value is ENABLE_ACCESS_CONTACTS, so callers of newInstance must pass that string,
     * not the constant's name.
     */
    private static final String ACCESS_CONTACTS = "ENABLE_ACCESS_CONTACTS";
    private static final String ENABLE_MICRO = "ENABLE_MICRO";
    private static final String ENABLE_NOTIFICATIONS = "ENABLE_NOTIFICATIONS";
    /**
     * Set in onCreateView and read in onViewCreated; it stays null if inflation fails.
     */
    public AppBarBinding binding;

    /**
     * A page for one permission: the key (ENABLE_NOTIFICATIONS, ENABLE_MICRO or
     * ENABLE_ACCESS_CONTACTS) is set true in the arguments.
     */
    public static OnboardingPermissionFragment newInstance(String permission) {
        OnboardingPermissionFragment fragment = new OnboardingPermissionFragment();
        Bundle arguments = new Bundle();
        // Each fragment gets a fresh Bundle holding exactly this one key, so onViewCreated sees
        // one permission per page.
        arguments.putBoolean(permission, true);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.l(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_onboarding_permission, viewGroup, false);
        // id tracks the view currently being looked up, so the exception names the first missing
        // view: if description is found but mandatory is not, the message names R.id.mandatory's
        // resource name.
        int id = R.id.description;
        AppCompatTextView description = (AppCompatTextView) e6.b_2.i(R.id.description, view);
        if (description != null) {
            id = R.id.mandatory;
            AppCompatTextView mandatory = (AppCompatTextView) e6.b_2.i(R.id.mandatory, view);
            if (mandatory != null) {
                id = R.id.picto;
                AppCompatImageView picto = (AppCompatImageView) e6.b_2.i(R.id.picto, view);
                if (picto != null) {
                    id = R.id.title;
                    AppCompatTextView title = (AppCompatTextView) e6.b_2.i(R.id.title, view);
                    if (title != null) {
                        // The binding is created only after all four views are found, so a partial
                        // binding is never stored.
                        this.binding = new AppBarBinding((LinearLayout) view, description, mandatory, picto, title, 6);
                        LinearLayout root = this.binding.getRoot();
                        Intrinsics.k(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name makes the broken layout easy
        // to identify.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.l(view, "view");
        super.onViewCreated(view, bundle);
        BaseBundle arguments = this.getArguments();
        // Without arguments the page keeps the layout's default texts and picture and shows no
        // toast.
        if (arguments == null) {
            return;
        }
        AppCompatImageView picto;
        int drawable;
        // Keys are tested in order, so arguments holding both ENABLE_NOTIFICATIONS and
        // ENABLE_MICRO render the notifications page.
        if (arguments.getBoolean(ENABLE_NOTIFICATIONS, false)) {
            AppBarBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.J("binding");
                throw null;
            }
            ((AppCompatTextView) binding.title).setText(this.getString(R.string.enable_notifications));
            AppBarBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.J("binding");
                throw null;
            }
            ((AppCompatTextView) binding2.mandatory).setText("(" + this.getString(R.string.mandatory) + ")");
            AppBarBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.J("binding");
                throw null;
            }
            ((AppCompatTextView) binding3.description).setText(this.getString(R.string.description_enable_notifications));
            AppBarBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.J("binding");
                throw null;
            }
            // Each branch only picks picto and drawable; the single setImageResource call after
            // the chain applies them.
            picto = (AppCompatImageView) binding4.picto;
            drawable = R.drawable.onboarding_notifications;
        } else if (arguments.getBoolean(ENABLE_MICRO, false)) {
            AppBarBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.J("binding");
                throw null;
            }
            ((AppCompatTextView) binding.title).setText(this.getString(R.string.enable_micro));
            AppBarBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.J("binding");
                throw null;
            }
            ((AppCompatTextView) binding2.mandatory).setText("(" + this.getString(R.string.mandatory) + ")");
            AppBarBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.J("binding");
                throw null;
            }
            ((AppCompatTextView) binding3.description).setText(this.getString(R.string.description_enable_micro));
            AppBarBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.J("binding");
                throw null;
            }
            picto = (AppCompatImageView) binding4.picto;
            drawable = R.drawable.onboarding_micro;
        } else {
            // A missing or false contacts key means none of the three keys matched, so a toast is
            // shown and the method returns before setting any text or image.
            if (!arguments.getBoolean(ACCESS_CONTACTS, false)) {
                WeakReference weakReference = MainApplication.currentActivity;
                Context context = this.requireContext();
                Intrinsics.k(context, "requireContext(...)");
                ToastUtils.showToast(context, "Error fragment need permission.");
                return;
            }
            AppBarBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.J("binding");
                throw null;
            }
            ((AppCompatTextView) binding.title).setText(this.getString(R.string.access_your_contacts));
            AppBarBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.J("binding");
                throw null;
            }
            ((AppCompatTextView) binding2.mandatory).setText("(" + this.getString(R.string.optional) + ")");
            AppBarBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.J("binding");
                throw null;
            }
            ((AppCompatTextView) binding3.description).setText(this.getString(R.string.description_access_contacts));
            AppBarBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.J("binding");
                throw null;
            }
            picto = (AppCompatImageView) binding4.picto;
            drawable = R.drawable.onboarding_contacts;
        }
        // Runs for the three known keys only, because the unknown-key branch has already returned.
        picto.setImageResource(drawable);
    }
}
