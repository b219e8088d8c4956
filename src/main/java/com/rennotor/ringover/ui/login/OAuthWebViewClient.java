/*
 * Filters the login WebView's navigation. Network URLs are loaded in the same view. A URL matching
 * the app's redirect scheme that carries a code query parameter starts the token exchange through
 * the activity's view model, then hides the web view and shows accessResultView. Any other URL,
 * including a redirect without a code, returns false. The activity's binding must already be set
 * before a code arrives.
 */
package com.rennotor.ringover.ui.login;

import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.logging.Loggers;
import app.logging.MulticastLogger;

import e7.Intrinsics;

import com.rennotor.ringover.databinding.ActivityOauthLoginBinding;

public final class OAuthWebViewClient extends WebViewClient {
    public final OAuthLoginActivity activity;

    public OAuthWebViewClient(OAuthLoginActivity oAuthLoginActivity) {
        this.activity = oAuthLoginActivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Intrinsics.l(webView, "view");
        Intrinsics.l(url, "url");
        MulticastLogger multicastLogger = Loggers.multiLogger;
        multicastLogger.debug("webViewClient => url: ".concat(url));
        // For http and https URLs, loadUrl is called and false is also returned, so WebView
        // handles the navigation itself as well.
        if (URLUtil.isNetworkUrl(url)) {
            webView.loadUrl(url);
            return false;
        }
        if (kotlin.text.m_2.i0(url, "com.rennotor.ringover://authorized", false)) {
            String code = Uri.parse(url).getQueryParameter("code");
            // A redirect without a code parameter, such as an error response, falls through to
            // return false without touching the view model.
            if (code != null) {
                multicastLogger.debug("webViewClient => code received");
                OAuthLoginActivity.Companion companion = OAuthLoginActivity.Companion;
                OAuthLoginActivity loginActivity = this.activity;
                loginActivity.getViewModel().obtainAccessToken(code);
                multicastLogger.debug("loadRetrieveAccessView => ");
                ActivityOauthLoginBinding binding = loginActivity.binding;
                // The binding is set by the activity; a null value never continues past this
                // check.
                if (binding == null) {
                    Intrinsics.J("binding");
                    throw null;
                }
                WebView webview = (WebView) binding.webview;
                Intrinsics.k(webview, "webview");
                // The same helper is called with false on the web view and true on
                // accessResultView, swapping the screen to the token-retrieval view.
                android.view.c_2.n(webview, false);
                ActivityOauthLoginBinding binding2 = loginActivity.binding;
                if (binding2 == null) {
                    Intrinsics.J("binding");
                    throw null;
                }
                ConstraintLayout accessResultView = (ConstraintLayout) binding2.accessResultView;
                Intrinsics.k(accessResultView, "accessResultView");
                android.view.c_2.n(accessResultView, true);
                // Returning true keeps WebView from trying to load the custom-scheme URL.
                return true;
            }
        }
        return false;
    }
}
