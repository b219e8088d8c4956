/*
 * Binds the change-password screen to a view that is already inflated. All lookups use plain
 * findViewById with no checks, so an id missing from the layout leaves that field null rather than
 * failing. The app bar and the progress bar are included layouts, each wrapped in its own binding
 * object.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.rennotor.ringover.R;
import com.rennotor.ringover.databinding.ProgressBarBinding;

/**
 * View binding of the change password screen (fragment_settings_change_password): the current,
 * new and confirmed passwords with their layouts, the four password criteria and the save button.
 */
public final class ChangePasswordSettingsBinding implements ViewBinding {
    public final View root;
    /**
     * Holds the included app bar's back button and title.
     */
    public final Appbar presenter;
    public final ProgressBarBinding holder;
    /**
     * secondInput and secondInputLayout are bound to the current-password field and its layout.
     */
    public final EditText secondInput;
    public final TextInputLayout secondInputLayout;
    /**
     * input and inputLayout are bound to the new-password field and its layout.
     */
    public final EditText input;
    public final TextInputLayout inputLayout;
    /**
     * actionView and label are bound to the confirm-password field and its layout.
     */
    public final EditText actionView;
    public final TextInputLayout label;
    /**
     * The four criteria views are typed only as View, so a caller casts them before using anything
     * but View methods.
     */
    public final View criteriaLength;
    public final View criteriaUpper;
    public final View criteriaLower;
    public final View criteriaNumber;
    public final View button;

    /** The included app bar: its back button and title. */
    public static final class Appbar {
        public final View backButton;
        public final TextView title;

        /**
         * Looks up both views under the app bar's own root; if the included container was not
         * found, root is null and this throws NullPointerException.
         */
        Appbar(View root) {
            this.backButton = root.findViewById(R.id.back);
            this.title = root.findViewById(R.id.title);
        }
    }

    private ChangePasswordSettingsBinding(View root) {
        this.root = root;
        // The app bar container is found first so that Appbar searches only inside it for back and
        // title.
        this.presenter = new Appbar(root.findViewById(R.id.settings_change_password_appbar_container));
        this.holder = ProgressBarBinding.bind(root.findViewById(R.id.progress_bar));
        this.secondInput = root.findViewById(R.id.settings_change_password_current);
        this.secondInputLayout = root.findViewById(R.id.settings_change_password_current_layout);
        this.input = root.findViewById(R.id.settings_change_password_new);
        this.inputLayout = root.findViewById(R.id.settings_change_password_new_layout);
        this.actionView = root.findViewById(R.id.settings_change_password_confirm);
        this.label = root.findViewById(R.id.settings_change_password_confirm_layout);
        this.criteriaLength = root.findViewById(R.id.settings_change_password_criteria_length);
        this.criteriaUpper = root.findViewById(R.id.settings_change_password_criteria_upper);
        this.criteriaLower = root.findViewById(R.id.settings_change_password_criteria_lower);
        this.criteriaNumber = root.findViewById(R.id.settings_change_password_criteria_number);
        this.button = root.findViewById(R.id.settings_change_password_save);
    }

    /**
     * Builds the binding over a view the caller has already inflated.
     */
    public static ChangePasswordSettingsBinding bind(View root) {
        return new ChangePasswordSettingsBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
