/*
 * Starts a given intent from the web fragment, for use as an (Intent) -> Unit callback.
 */
package app.web.client

import android.content.Intent

import net.fenvinex.lastmile.riderplus.presentation.fragment.web.WebFragment

class WebIntentLambda(val fragment: WebFragment) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        fragment.startActivity(intent)
    }
}
