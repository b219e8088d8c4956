/*
 * The constructor routes five positional views to one of two field sets by kind: with kind 4, a
 * through e become the sheet's buttons; with any other kind they become the progress bar, add
 * button, app bar, list and title.
 */
package databinding;

import android.view.View;

/**
 * View binding shared by two layouts, the kind telling which: 4 is the attachment-type sheet
 * (choose_type_attached_file_bottomsheet: button flow, file, image, PDF and camera buttons), 8 the
 * working-hours day screen (progress bar, add button, app bar, schedule list, title). Fields of the
 * other layout stay null.
 */
public final class ChooseIvrsDialogBinding {
    public final View root;
    public final Object buttonsContainer;
    public final Object pickFileBtn;
    public final Object pickImageBtn;
    public final Object pickPdfBtn;
    public final Object takePhotoBtn;
    public final Object progressBar;
    public final Object addButton;
    public final Object appBar;
    public final Object recyclerView;
    public final Object title;

    public ChooseIvrsDialogBinding(View root, Object a, Object b, Object c, Object d, Object e, int kind) {
        this.root = root;
        // Any kind other than 4, not only 8, takes the second layout's mapping.
        boolean sheet = kind == 4;
        this.buttonsContainer = sheet ? a : null;
        this.pickFileBtn = sheet ? b : null;
        this.pickImageBtn = sheet ? c : null;
        this.pickPdfBtn = sheet ? d : null;
        this.takePhotoBtn = sheet ? e : null;
        this.progressBar = sheet ? null : a;
        this.addButton = sheet ? null : b;
        this.appBar = sheet ? null : c;
        this.recyclerView = sheet ? null : d;
        this.title = sheet ? null : e;
    }

    /**
     * The caller chooses the root's static type; a wrong choice throws ClassCastException at the
     * call site.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getRoot() {
        return (T) this.root;
    }
}
