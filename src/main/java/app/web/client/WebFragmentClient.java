/*
 * WebView client for a WebFragment that, each time a page starts loading, enables the fragment's
 * back-press callback only when the WebView has history to go back to. After that it hands the
 * event to the base client.
 */
package app.web.client;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

import app.web.BaseWebViewClient;

import net.fenvinex.lastmile.riderplus.presentation.fragment.web.WebFragment;

public final class WebFragmentClient extends BaseWebViewClient {
    public final WebFragment fragment;

    public WebFragmentClient(WebFragment webFragment, PackageManager packageManager, Function1 function) {
        super(packageManager, function);
        this.fragment = webFragment;
    }

    @Override // app.web.BaseWebViewClient
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        // A null WebView leaves the back-press callback disabled.
        this.fragment.getBackPressedCallback().setEnabled(webView != null && webView.canGoBack());
        super.onPageStarted(webView, str, bitmap);
    }
}
