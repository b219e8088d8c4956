/*
 * Binds the three input layouts of the contact form by id. bind looks each id up under root in
 * array order, and the ids array and the layouts array share indices, so layouts 0, 1 and 2 reach
 * the constructor as first name, last name and company. A missing view aborts the bind before any
 * binding is built.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.rennotor.ringover.R;

/**
 * View binding of the add/edit contact screen (activity_new_add_edit_contact): the input layouts of
 * the first name, last name and company fields, whose errors the text watcher clears.
 */
public final class AddEditContactBinding implements ViewBinding {
    public final View root;
    public final TextInputLayout firstNameLayout;
    public final TextInputLayout lastNameLayout;
    public final TextInputLayout companyLayout;

    private AddEditContactBinding(View root, TextInputLayout firstNameLayout, TextInputLayout lastNameLayout,
            TextInputLayout companyLayout) {
        this.root = root;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.companyLayout = companyLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Finds the bound views under root; throws naming the first one missing. */
    public static AddEditContactBinding bind(View root) {
        // Adding a view means adding its id here, a field, and a constructor argument at the same
        // index.
        int[] ids = {R.id.contact_first_name_layout, R.id.contact_last_name_layout, R.id.contact_company_layout};
        TextInputLayout[] layouts = new TextInputLayout[ids.length];
        for (int i = 0; i < ids.length; i++) {
            layouts[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (layouts[i] == null) {
                // getResourceName turns the numeric id into a readable resource name for the
                // message.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new AddEditContactBinding(root, layouts[0], layouts[1], layouts[2]);
    }
}
