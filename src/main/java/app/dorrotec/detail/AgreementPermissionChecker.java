/*
 * A BaseWebViewClient subclass that adds no behavior of its own; its constructor passes only the
 * package manager and callback to the superclass.
 */
package app.dorrotec.detail;

import android.content.pm.PackageManager;

import app.web.BaseWebViewClient;

import kotlin.jvm.functions.Function1;

import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.DorroTecDetailFragment;

public final class AgreementPermissionChecker extends BaseWebViewClient {
  public AgreementPermissionChecker(DorroTecDetailFragment fragment,
      PackageManager packageManager, Function1 callback) {
    super(packageManager, callback);
  }

}
