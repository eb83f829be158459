/*
 * Adapter that starts a given intent from the certification fragment, so callers can pass it as a
 * plain function.
 */
package app.cert

import android.content.Intent
import net.fenvinex.lastmile.riderplus.presentation.fragment.cert.CertFragment

internal class CertIntentLauncher(
    private val fragment: CertFragment
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        fragment.startActivity(intent)
    }
}
