/*
 * Binds a dialer pad: the number field, the delete button, the keypad include and the validate
 * button. bind looks each one up, wraps the keypad in KeypadBinding and throws a
 * NullPointerException naming the first missing id. Only after all are found does it build the
 * object. The constructor stores the field, the delete button and the validate button under
 * several names each, so dialers that use different names share one binding. The public
 * constructors also let dialers with their own layouts pass in views they found themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rennotor.ringover.R;

/**
 * View binding of a dialer pad (fragment_incall_dialer and the dialers built from their own
 * layouts): the number field, its delete button, the keypad and the call button. The field, the
 * delete and the call button also go by the other names the dialers use.
 */
public final class ContactBinding implements ViewBinding {
    /**
     * The pad's root; bind casts it to ConstraintLayout, and another root type throws
     * ClassCastException.
     */
    public final ConstraintLayout root;
    /**
     * Binding over the touch-button container, so the keys are reached through it rather than
     * looked up here.
     */
    public final KeypadBinding keypad;
    public final AppCompatImageButton deleteButton;
    public final AppCompatImageButton deleteBtn;
    public final MaterialButton validateButton;
    public final MaterialButton transferBtn;
    public final EditText editText;
    public final EditText edtNumber;
    public final EditText input;
    public final EditText numberInput;

    /**
     * Public and unchecked: views passed here are stored as given, including null.
     */
    public ContactBinding(ConstraintLayout root, KeypadBinding keypad, AppCompatImageButton deleteButton, MaterialButton validateButton, EditText editText) {
        this.root = root;
        this.keypad = keypad;
        this.deleteButton = deleteButton;
        // deleteBtn, transferBtn and edtNumber, input, numberInput are set from the same
        // arguments, so each alias always holds the same view as its main field.
        this.deleteBtn = deleteButton;
        this.validateButton = validateButton;
        this.transferBtn = validateButton;
        this.editText = editText;
        this.edtNumber = editText;
        this.input = editText;
        this.numberInput = editText;
    }

    /** The order the in-call dialer sheet finds its views in (kind 2). */
    public ContactBinding(ConstraintLayout root, KeypadBinding keypad, AppCompatImageButton deleteButton, EditText numberInput, MaterialButton validateButton, int kind) {
        // Reorders the arguments into the main constructor's order, field after delete button here
        // and last there.
        this(root, keypad, deleteButton, validateButton, numberInput);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Always inflates fragment_incall_dialer; the parent supplies layout parameters, and the root
     * is attached only on request.
     */
    public static ContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_incall_dialer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the bound views under root; throws naming the first one missing. */
    public static ContactBinding bind(View root) {
        // The keypad container is checked first, so a layout missing it fails before any other
        // lookup.
        View keypadView = ViewBindings.findChildViewById(root, R.id.container_touch_buttons);
        if (keypadView == null) {
            throw missing(root, R.id.container_touch_buttons);
        }
        // KeypadBinding does its own lookups inside the container just found.
        KeypadBinding keypad = KeypadBinding.bind(keypadView);
        AppCompatImageButton deleteButton = ViewBindings.findChildViewById(root, R.id.dialer_delete_input_btn);
        if (deleteButton == null) {
            throw missing(root, R.id.dialer_delete_input_btn);
        }
        MaterialButton validateButton = ViewBindings.findChildViewById(root, R.id.dialer_validate_btn);
        if (validateButton == null) {
            throw missing(root, R.id.dialer_validate_btn);
        }
        EditText editText = ViewBindings.findChildViewById(root, R.id.edt_number);
        if (editText == null) {
            throw missing(root, R.id.edt_number);
        }
        // The root cast happens only after all four lookups succeed.
        return new ContactBinding((ConstraintLayout) root, keypad, deleteButton, validateButton, editText);
    }

    /**
     * Builds the exception without throwing it, so each call site writes throw missing(...) and
     * the compiler treats the branch as ending there.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
