/*
 * Inflates the sign-in layout and keeps its web view, the result panel, the retry button and the
 * spinner as final fields. The private constructor leaves inflate as the only way to build one.
 * All four children are found from the root at once, so none of them depends on another being
 * found first.
 */
package com.rennotor.ringover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.rennotor.ringover.R;

/**
 * View binding of the sign-in screen (activity_oauth_login): the authorize page's web view, the
 * view shown while the access token is fetched with its retry button, and the loading spinner.
 */
public final class ActivityOauthLoginBinding implements ViewBinding {
    public final FrameLayout root;
    public final WebView webview;
    public final ConstraintLayout accessResultView;
    public final MaterialButton tryAgain;
    public final ProgressBar loading;

    private ActivityOauthLoginBinding(FrameLayout root) {
        this.root = root;
        this.webview = root.findViewById(R.id.webview);
        this.accessResultView = root.findViewById(R.id.accessResultView);
        // tryAgain is searched from the root rather than from accessResultView, so it is found
        // whichever parent holds it.
        this.tryAgain = root.findViewById(R.id.tryAgain);
        this.loading = root.findViewById(R.id.loading);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityOauthLoginBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root has no LayoutParams until the caller attaches it.
        View root = inflater.inflate(R.layout.activity_oauth_login, null, false);
        // A root other than a FrameLayout makes this cast throw ClassCastException.
        return new ActivityOauthLoginBinding((FrameLayout) root);
    }
}
