/*
 * Sheet that shows a given script as HTML in a WebView. onCreateView inflates the layout and
 * builds the binding from the title and the web view, and throws if either view is absent.
 * onViewCreated then wraps the script between a fixed header and footer, base64-encodes the page
 * and loads it. When there is no script, it dismisses the sheet instead.
 */
package com.rennotor.ringover.ui.dialogs;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.rennotor.ringover.R;

import app.support.SearchBarBinding;

public final class CallScriptDialog extends BaseBottomSheet implements kotlinx.coroutines.v_2 {
    public static final int DEFAULT_STATE;
    public final String script;
    public final kotlinx.coroutines.internal.d_2 scope;
    public SearchBarBinding binding;
    public final String htmlHeader;
    public final String htmlFooter;

    static {
        DEFAULT_STATE = 0;
    }

    public CallScriptDialog() {
        // The no-argument constructor leaves script null, so a sheet built this way closes itself
        // as soon as its view is created.
        this(null);
    }

    public CallScriptDialog(String script) {
        this.script = script;
        this.scope = e7.a0_2.c();
        this.htmlHeader = "<html>\n<meta charset=\"utf-8\"/>\n<meta name=\"viewport\" content=width=device-width,initial-scale=1\">\n<body>";
        this.htmlFooter = "</body></html>";
    }

    @Override
    public final kotlin.coroutines.h_2 i() {
        return this.scope.c;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        e7.t0_2.l(view, "view");
        super.onViewCreated(view, savedInstanceState);
        String script = this.script;
        if (script != null) {
            // Wrap the script in an HTML page and load it base64-encoded
            String page = this.htmlHeader + " " + script + " " + this.htmlFooter;
            byte[] bytes = page.getBytes(kotlin.text.a_2.a);
            e7.t0_2.k(bytes, "this as java.lang.String).getBytes(charset)");
            // Passing the page as base64 stops characters such as '#' or '%' in the script from
            // being read as URL syntax by loadData.
            String encoded = Base64.encodeToString(bytes, 1);
            SearchBarBinding currentBinding = this.binding;
            if (currentBinding != null) {
                ((WebView) currentBinding.webView).loadData(encoded, "text/html; charset=utf-8", "base64");
            } else {
                e7.t0_2.J("binding");
                throw null;
            }
        } else {
            this.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e7.t0_2.l(inflater, "inflater");

        View rootView = inflater.inflate(R.layout.bottom_sheet_dialog_call_script, container, false);

        // missingViewId moves ahead before each lookup, so the exception names the first required
        // view that was not found.
        int missingViewId = R.id.dialog_title;
        AppCompatTextView title = (AppCompatTextView) e6.b_2.i(R.id.dialog_title, rootView);
        if (title != null) {
            missingViewId = R.id.webview;
            WebView webView = (WebView) e6.b_2.i(R.id.webview, rootView);
            if (webView != null) {
                this.binding = new SearchBarBinding((LinearLayout) rootView, title, webView, 16);
                LinearLayout root = this.binding.getRoot();
                e7.t0_2.k(root, "getRoot(...)");
                return root;
            }
        }

        String missingId = rootView.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
