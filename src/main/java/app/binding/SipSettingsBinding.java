/*
 * Holds the views of the SIP settings screen so the screen reads them from fields instead of
 * looking them up again. The constructor only stores what the caller passes and checks nothing, so
 * a null argument stays null in its field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rennotor.ringover.databinding.ProgressBarBinding;

import appbar.AppBarBinding;

/**
 * View binding of the SIP settings screen (fragment_settings_sip), built by the fragment from its
 * looked-up views; the field names are the ones the screen reads.
 */
public final class SipSettingsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ProgressBarBinding appBarLayout;
    public final AppBarBinding navButton;
    public final TextInputEditText recyclerView;
    public final TextInputLayout titleView;
    public final AppCompatTextView passwordTitle;
    public final AppCompatTextView contentView;
    public final AppCompatTextView serverTitle;
    public final AppCompatTextView actionButton;
    public final AppCompatTextView usernameTitle;

    /**
     * Arguments are stored by position, not by name: progressBar goes into appBarLayout, appBar
     * into navButton, password into recyclerView, passwordLayout into titleView, server into
     * contentView and username into actionButton, so callers and readers must use those field
     * names.
     */
    public SipSettingsBinding(LinearLayout root, ProgressBarBinding progressBar, AppBarBinding appBar,
            TextInputEditText password, TextInputLayout passwordLayout, AppCompatTextView passwordTitle,
            AppCompatTextView server, AppCompatTextView serverTitle, AppCompatTextView username,
            AppCompatTextView usernameTitle) {
        this.root = root;
        this.appBarLayout = progressBar;
        this.navButton = appBar;
        this.recyclerView = password;
        this.titleView = passwordLayout;
        this.passwordTitle = passwordTitle;
        this.contentView = server;
        this.serverTitle = serverTitle;
        this.actionButton = username;
        this.usernameTitle = usernameTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
