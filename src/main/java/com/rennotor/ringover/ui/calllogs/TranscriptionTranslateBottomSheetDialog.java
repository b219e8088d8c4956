/*
 * Bottom sheet dialog that runs a search for one transcription id and language through a
 * CallLogSearchViewModel and lists the results in a RecyclerView. onCreateView builds and stores
 * the view binding. onViewCreated then starts the search, installs a BindableAdapter for
 * item_transcription_translate rows and connects the view model's search results and loading state
 * to callbacks built around this dialog. The dialog is also a CoroutineScope whose context comes
 * from the scope created in the constructor.
 */
package com.rennotor.ringover.ui.calllogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rennotor.ringover.R;
import com.rennotor.uicore.AdapterItemDefinition;
import com.rennotor.uicore.BindableAdapter;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import layouts.TranscriptionTranslateBinding;
import app.logging.Loggers;

public final class TranscriptionTranslateBottomSheetDialog extends b5.g_2 implements CoroutineScope {
    public static final int $stable = 0;
    public TranscriptionTranslateBinding binding;
    public TranslateLanguageListener listener;
    public final String transcriptionId;
    public final String language;
    public final kotlinx.coroutines.internal.d_2 scope;
    /**
     * Holds a kotlin.Lazy, so every getValue call below yields the same CallLogSearchViewModel
     * instance, created on first access.
     */
    public final kotlin.Lazy viewModel;

    /**
     * Leaves transcriptionId and language null; onViewCreated passes them to search unchanged.
     */
    public TranscriptionTranslateBottomSheetDialog() {
        this(null, null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.c;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_transcription_translate, container, false);
        int viewId = R.id.snoozes_recyclerview;
        RecyclerView snoozesRecyclerview = (RecyclerView) e6.b_2.i(viewId, root);
        // The recycler view is required; if it is absent, a NullPointerException naming the
        // resource ID is thrown.
        if (snoozesRecyclerview == null) {
            String viewIdName = root.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(viewIdName));
        }
        // The binding is stored here and read in onViewCreated, so onCreateView must run first.
        LinearLayout rootLayout = (LinearLayout) (this.binding = new TranscriptionTranslateBinding(4, (LinearLayout) root, snoozesRecyclerview)).root;
        return rootLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Loggers.multiLogger.log("onViewCreated => ");
        kotlin.Lazy viewModel = this.viewModel;
        ((CallLogSearchViewModel) viewModel.getValue()).search(this.transcriptionId, this.language);
        TranscriptionTranslateBinding binding = this.binding;
        ((RecyclerView) binding.recyclerView)
                .setAdapter(new BindableAdapter((java.util.List) com.google.android.play.core.assetpacks.l0_2.t(new AdapterItemDefinition(R.layout.item_transcription_translate,
                new TranscriptionTranslateBottomSheetDialogOnViewCreated1(this),
                new TranscriptionTranslateBottomSheetDialogOnViewCreated2(this)))));
        ((CallLogSearchViewModel) viewModel.getValue()).updateState();
        com.bumptech.glide.c_2.q(((CallLogSearchViewModel) viewModel.getValue()).getSearchResults(), this,
                new TranscriptionTranslateBottomSheetDialogInitObservables1(this));
        com.bumptech.glide.c_2.r(((CallLogSearchViewModel) viewModel.getValue()).getLoadingState(), this,
                new TranscriptionTranslateBottomSheetDialogInitObservables2(this));
    }

    public TranscriptionTranslateBottomSheetDialog(String transcriptionId, String language) {
        this.transcriptionId = transcriptionId;
        this.language = language;
        this.scope = e7.a0_2.c();
        this.viewModel = kotlin.a_2.d(new TranscriptionTranslateBottomSheetDialogViewModelDefault1(this));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // super must return a b5.f_2 dialog for this cast to succeed; the show listener is
        // attached before the dialog is returned.
        dialog.setOnShowListener(new BottomSheetShowListener((b5.f_2) dialog, 1));
        return dialog;
    }
}
