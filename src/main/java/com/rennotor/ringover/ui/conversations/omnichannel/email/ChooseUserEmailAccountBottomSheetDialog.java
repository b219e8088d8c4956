/*
 * Bottom sheet that lists the email accounts cached under "EMAIL_ACCOUNTS" and lets the user pick
 * one. onCreateView inflates the layout, checks that the recycler view is present and stores both
 * in binding. onViewCreated then reads that binding, so it must run after onCreateView. It fills
 * the recycler view with a BindableAdapter whose single item definition pairs the account list
 * with an item binder that holds this dialog. When the cache holds no usable list, the sheet
 * dismisses itself instead.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.account.settings.workinghours.DialogShowListener;
import com.rennotor.uicore.AdapterItemDefinition;
import com.rennotor.uicore.BindableAdapter;

import androidx.viewbinding.ViewBindings;
import common.CoroutineUtils;
import e7.Intrinsics;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.d_2;

import app.support.MergedBinding;

public final class ChooseUserEmailAccountBottomSheetDialog extends BottomSheetDialogFragment implements CoroutineScope
{
    public static final int DEFAULT_FLAGS;
    /**
     * Each dialog instance makes its own scope, and getCoroutineContext returns that scope's
     * context, so coroutines launched through this fragment run in it.
     */
    public final d_2 scope = CoroutineUtils.createScope();
    public ActivityHolder hostActivity;
    public MergedBinding binding;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CoroutineContext getCoroutineContext() {
        return scope.c;
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = layoutInflater.inflate(R.layout.bottom_sheet_dialog_choose_user_account_email, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
        // Without the recycler view the sheet cannot work, so a missing child fails at once with
        // the resource name in the message.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.recycler_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Keeps the root and the list together so onViewCreated can reach the recycler view
        // through binding.child.
        MergedBinding viewBinding = new MergedBinding(4, (LinearLayout) view, recyclerView);
        binding = viewBinding;
        LinearLayout root = (LinearLayout) viewBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public Dialog onCreateDialog(Bundle bundle) {
        final Dialog onCreateDialog = super.onCreateDialog(bundle);
        // The show listener is given the BottomSheetDialog, so the cast relies on super returning
        // that type.
        onCreateDialog.setOnShowListener(new DialogShowListener((BottomSheetDialog) onCreateDialog, 4));
        return onCreateDialog;
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Object accountsList = CacheHelper.instance.getObjectFromPath("EMAIL_ACCOUNTS");

        // A cached value that is not a List is treated the same as no value.
        final List allAccounts = (accountsList instanceof List) ? (List) accountsList : null;

        // Null and empty lists both count as having no accounts to offer.
        boolean isNullOrEmpty = allAccounts == null || allAccounts.isEmpty();
        if (!isNullOrEmpty) {
            MergedBinding chooseUserAccountEmailBinding = binding;
            if (chooseUserAccountEmailBinding != null) {
                ((RecyclerView) chooseUserAccountEmailBinding.child).setAdapter(new BindableAdapter((List) com.google.android.play.core.assetpacks.l0_2.t(new AdapterItemDefinition(R.layout.item_user_email_account,
                        new OnViewCreatedAccountsProvider(allAccounts),
                        new OnViewCreatedItemBinder(this)))));
            } else {
                // binding is null only if onCreateView has not run, which this treats as a hard
                // error.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        else{
            // With nothing to choose from, the sheet closes instead of showing an empty list.
            dismiss();
        }

    }
}
