/*
 * Extends the shared web view client so that, each time a page starts loading, the cert fragment's
 * back-press callback is switched on or off before the base handling runs.
 */
package app.cert;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

import app.web.BaseWebViewClient;
import net.fenvinex.lastmile.riderplus.presentation.fragment.cert.CertFragment;

public final class CertWebViewClient extends BaseWebViewClient {
   public final CertFragment fragment;

   public CertWebViewClient(CertFragment fragment, PackageManager packageManager, Function1 function) {
      super(packageManager, function);
      this.fragment = fragment;
   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      boolean canGoBack;
      // A null view counts as having no history, leaving the callback disabled.
      if(view != null && view.canGoBack()) {
         canGoBack = true;
      } else {
         canGoBack = false;
      }

      // the back press goes to the web view while it has history
      this.fragment.backPressedCallback.setEnabled(canGoBack);
      super.onPageStarted(view, url, favicon);
   }
}
