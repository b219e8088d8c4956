/*
 * Holds the field for the clear click to empty and a hook to call afterwards. editText is public
 * and mutable, and stays null until it is assigned.
 */
package inputs;

import android.widget.EditText;

/**
 * A text field's clear-text end icon, as the clear click (android.view.SwitchClickListener kind 8)
 * sees it: the field it clears, and the icon state it refreshes afterwards.
 */
public abstract class ClearTextHolder {
    public EditText editText;

    public abstract void refreshEndIcon();
}
