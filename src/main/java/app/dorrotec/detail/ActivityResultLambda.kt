/*
 * Starts an activity for a given intent from the detail fragment, as a reusable function object.
 */
package app.dorrotec.detail

import android.content.Intent
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.DorroTecDetailFragment

internal class ActivityResultLambda(val fragment: DorroTecDetailFragment) : (Intent) -> Unit {
  override fun invoke(intent: Intent) {
    fragment.startActivity(intent)
  }
}
