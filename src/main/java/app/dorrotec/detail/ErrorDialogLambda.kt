/*
 * Passes a failure to the fragment's error resolution, which shows it as an error for that
 * fragment.
 */
package app.dorrotec.detail

import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.DorroTecDetailFragment

internal class ErrorDialogLambda(val fragment: DorroTecDetailFragment) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    fragment.dialogErrorResolution.showError(fragment, throwable)
  }
}
