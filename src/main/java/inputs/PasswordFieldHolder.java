/*
 * Pairs a password field with a hook that redraws its toggle icon. passwordField is public and
 * mutable, and stays null until it is assigned.
 */
package inputs;

import android.widget.EditText;

/**
 * A password field's show/hide end icon, as the toggle click (android.view.SwitchClickListener's
 * last kind) sees it: the field whose transformation it switches, and the icon it refreshes.
 */
public abstract class PasswordFieldHolder {
    public EditText passwordField;

    public abstract void refreshToggleIcon();
}
