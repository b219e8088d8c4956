/*
 * Shows a bottom sheet with four buttons (pick file, pick image, pick PDF, take photo) and sets
 * them up according to the source app name given at construction. onCreateDialog attaches a
 * DialogShowListener to the BottomSheetDialog. onCreateView inflates the layout and stores the
 * Flow container and the buttons in the binding field. onViewCreated then reads that binding, so
 * it depends on the fragment calling onCreateView first. The upper-cased source app name decides
 * whether the PDF and file buttons go through c_2.h or c_2.p. All four buttons are then passed to
 * c_2.l, each with its own object built from this fragment.
 */
package com.rennotor.ringover.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.account.settings.workinghours.DialogShowListener;
import com.google.android.material.button.MaterialButton;

import java.util.Locale;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import databinding.ChooseIvrsDialogBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class ChooseTypeAttachedFileBottomSheetDialog extends BottomSheetDialogFragment {
    public static final int $stable = 0;
    /**
     * Set in onCreateView and read throughout onViewCreated. Until onCreateView succeeds it is
     * null, and each read in onViewCreated then throws UninitializedPropertyAccessException naming
     * binding.
     */
    public ChooseIvrsDialogBinding binding;
    public ChooseTypeListener chooseTypeCallback;
    /**
     * Null when the no-argument constructor is used. onViewCreated compares it without regard to
     * case to choose the button setup.
     */
    public final String sourceApp;

    public ChooseTypeAttachedFileBottomSheetDialog() {
        this(null);
    }

    public ChooseTypeAttachedFileBottomSheetDialog(String sourceApp) {
        this.sourceApp = sourceApp;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The cast relies on BottomSheetDialogFragment building a BottomSheetDialog. The show
        // listener is set before the dialog is returned, so it is in place when the sheet is first
        // shown.
        Dialog dialog = super.onCreateDialog(bundle);
        BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
        // shared show listener; 7 selects the behaviour used for this dialog
        sheetDialog.setOnShowListener(new DialogShowListener(sheetDialog, 7));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false because the fragment adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.choose_type_attached_file_bottomsheet, viewGroup, false);
        // viewId always holds the ID of the lookup in progress, so a null result names exactly
        // that view. For example, a layout missing pick_pdf_btn stops with viewId equal to
        // R.id.pick_pdf_btn.
        int viewId = R.id.buttons_container;
        Flow flow = (Flow) ViewBindings.findChildViewById(inflate, R.id.buttons_container);
        if (flow != null) {
            viewId = R.id.pick_file_btn;
            MaterialButton pickFileBtn = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.pick_file_btn);
            if (pickFileBtn != null) {
                viewId = R.id.pick_image_btn;
                MaterialButton pickImageBtn = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.pick_image_btn);
                if (pickImageBtn != null) {
                    viewId = R.id.pick_pdf_btn;
                    MaterialButton pickPdfBtn = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.pick_pdf_btn);
                    if (pickPdfBtn != null) {
                        viewId = R.id.take_photo_btn;
                        MaterialButton takePhotoBtn = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.take_photo_btn);
                        if (takePhotoBtn != null) {
                            // The binding is assigned only when all five views were found, so
                            // after a failed lookup it stays unset and the method throws instead.
                            ConstraintLayout root = (this.binding = new ChooseIvrsDialogBinding((ConstraintLayout) inflate, flow, pickFileBtn, pickImageBtn, pickPdfBtn, takePhotoBtn, 4)).getRoot();
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. getResourceName turns the stored ID into its
        // package:type/name form for the exception message.
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        boolean imagesOnly;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Upper-casing with Locale.ROOT keeps the match independent of the device locale. Under a
        // locale with dotted capital I, "instagram" would otherwise not become INSTAGRAM. A null
        // sourceApp stays null and matches neither name.
        String sourceApp = this.sourceApp;
        String upperSourceApp = null;
        if (sourceApp != null) {
            upperSourceApp = sourceApp.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperSourceApp, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        }
        // imagesOnly is true only for INSTAGRAM or MESSENGER. For example, "messenger" becomes
        // "MESSENGER" and takes the first branch, while any other value or null takes the second.
        if (Intrinsics.areEqual(upperSourceApp, "INSTAGRAM")) {
            imagesOnly = true;
        } else {
            imagesOnly = Intrinsics.areEqual(upperSourceApp, "MESSENGER");
        }
        ChooseIvrsDialogBinding lastBinding;
        // Both branches pass pickImageBtn to c_2.p. In this branch pickPdfBtn and pickFileBtn go
        // to c_2.h; in the else branch they go to c_2.p. Every read of binding repeats its own
        // null check.
        if (imagesOnly) {
            ChooseIvrsDialogBinding imageBinding = this.binding;
            if (imageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MaterialButton pickImageBtn = (MaterialButton) imageBinding.pickImageBtn;
            Intrinsics.checkNotNullExpressionValue(pickImageBtn, "pickImageBtn");
            android.view.c_2.p(pickImageBtn);
            ChooseIvrsDialogBinding pdfBinding = this.binding;
            if (pdfBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MaterialButton pickPdfBtn = (MaterialButton) pdfBinding.pickPdfBtn;
            Intrinsics.checkNotNullExpressionValue(pickPdfBtn, "pickPdfBtn");
            android.view.c_2.h(pickPdfBtn);
            ChooseIvrsDialogBinding fileBinding = this.binding;
            if (fileBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MaterialButton pickFileBtn = (MaterialButton) fileBinding.pickFileBtn;
            Intrinsics.checkNotNullExpressionValue(pickFileBtn, "pickFileBtn");
            android.view.c_2.h(pickFileBtn);
            // lastBinding is set in both branches, so takePhotoBtn below goes to c_2.p whichever
            // branch ran.
            lastBinding = this.binding;
            if (lastBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ChooseIvrsDialogBinding imageBinding = this.binding;
            if (imageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MaterialButton pickImageBtn = (MaterialButton) imageBinding.pickImageBtn;
            Intrinsics.checkNotNullExpressionValue(pickImageBtn, "pickImageBtn");
            android.view.c_2.p(pickImageBtn);
            ChooseIvrsDialogBinding pdfBinding = this.binding;
            if (pdfBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MaterialButton pickPdfBtn = (MaterialButton) pdfBinding.pickPdfBtn;
            Intrinsics.checkNotNullExpressionValue(pickPdfBtn, "pickPdfBtn");
            android.view.c_2.p(pickPdfBtn);
            ChooseIvrsDialogBinding fileBinding = this.binding;
            if (fileBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MaterialButton pickFileBtn = (MaterialButton) fileBinding.pickFileBtn;
            Intrinsics.checkNotNullExpressionValue(pickFileBtn, "pickFileBtn");
            android.view.c_2.p(pickFileBtn);
            lastBinding = this.binding;
            if (lastBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        MaterialButton takePhotoBtn = (MaterialButton) lastBinding.takePhotoBtn;
        Intrinsics.checkNotNullExpressionValue(takePhotoBtn, "takePhotoBtn");
        android.view.c_2.p(takePhotoBtn);
        // From here all four buttons are passed to c_2.l regardless of sourceApp, including the
        // PDF and file buttons that took the c_2.h path. Each gets its own numbered object built
        // with this fragment.
        ChooseIvrsDialogBinding imageClickBinding = this.binding;
        if (imageClickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton pickImageBtn = (MaterialButton) imageClickBinding.pickImageBtn;
        Intrinsics.checkNotNullExpressionValue(pickImageBtn, "pickImageBtn");
        android.view.c_2.l(pickImageBtn, new ChooseTypeAttachedFileBottomSheetDialogOnViewCreated1(this));
        ChooseIvrsDialogBinding pdfClickBinding = this.binding;
        if (pdfClickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton pickPdfBtn = (MaterialButton) pdfClickBinding.pickPdfBtn;
        Intrinsics.checkNotNullExpressionValue(pickPdfBtn, "pickPdfBtn");
        android.view.c_2.l(pickPdfBtn, new ChooseTypeAttachedFileBottomSheetDialogOnViewCreated2(this));
        ChooseIvrsDialogBinding fileClickBinding = this.binding;
        if (fileClickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton pickFileBtn = (MaterialButton) fileClickBinding.pickFileBtn;
        Intrinsics.checkNotNullExpressionValue(pickFileBtn, "pickFileBtn");
        android.view.c_2.l(pickFileBtn, new ChooseTypeAttachedFileBottomSheetDialogOnViewCreated3(this));
        ChooseIvrsDialogBinding photoClickBinding = this.binding;
        if (photoClickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialButton takePhotoClickBtn = (MaterialButton) photoClickBinding.takePhotoBtn;
        Intrinsics.checkNotNullExpressionValue(takePhotoClickBtn, "takePhotoBtn");
        android.view.c_2.l(takePhotoClickBtn, new ChooseTypeAttachedFileBottomSheetDialogOnViewCreated4(this));
    }
}
