/*
 * Handles a picked search result for the external conversations fragment. It writes the chosen
 * title into the search field, shows the reset button, then asks the fragment's view model to load
 * conversations for that number. The view changes happen before the load request.
 */
package com.rennotor.ringover.ui.conversations.external;

import android.view.ViewExtensions;

import androidx.appcompat.widget.AppCompatImageButton;

import databinding.FragmentConversationsExternalBinding;
import app.logging.Loggers;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.ui.calllogs.ExportResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ExternalSearchListener implements ExportResultCallback {
    public final ConversationsExternalFragment fragment;

    public ExternalSearchListener(ConversationsExternalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String title, String number, Long contactId) {
        Loggers.getMultiLogger().debug(AppUtils.concatFour(
                "onSearch => title: ", title, ", number: ", number
        ));
        FragmentConversationsExternalBinding binding = fragment.binding;
        // binding is null when the fragment's view is not bound. The Kotlin helper then throws
        // UninitializedPropertyAccessException, and the throw null after it never runs.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.edtSearch.setText(title);
        // The binding is read and checked again rather than reused from the earlier local.
        FragmentConversationsExternalBinding binding1 = fragment.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageButton resetButton = binding1.resetExternalSearch;
        ViewExtensions.show(resetButton);
        // A null number makes startConversation do nothing beyond logging, even though the title
        // and reset button have already changed.
        fragment.getExternalViewModel().startConversation(contactId, number);
    }
}
