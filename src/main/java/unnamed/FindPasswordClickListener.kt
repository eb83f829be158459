/*
 * Handles two buttons of a FindPasswordFragment. Each click first logs a labelled
 * PasswordFindScreen analytics event and then acts: kind 0 sends an authentication number, and
 * kind 1 dials the number shown on the mccCallButton.
 */
package unnamed

import android.view.View
import android.widget.Button
import app.analytics.category.PasswordFindScreen
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.find.FindPasswordFragment
import util.ViewUtils

class FindPasswordClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : View.OnClickListener {
    override fun onClick(it: View) {
        when (kind) {
            0 -> {
                // The event is built, labelled and shown before the request goes out, so the click
                // is logged even if sendAuthenticationNumber then throws.
                PasswordFindScreen.createEvent("\ud074\ub9ad").apply {
                    label = "\uc778\uc99d\ubc88\ud638_\ubc1b\uae30"
                }.show()

                (target as FindPasswordFragment).sendAuthenticationNumber()
            }
            1 -> {
                // The label is set inside apply, so it is already on the event when show runs.
                PasswordFindScreen.createEvent("\ud074\ub9ad").apply {
                    label = "MCC_\uc804\ud654\ubc88\ud638"
                }.show()

                // Dials whatever text the mccCallButton shows. A null text is passed to
                // dialPhone as null.
                ViewUtils.dialPhone(
                    (target as FindPasswordFragment),
                    (target as FindPasswordFragment).requireView().findViewById<Button>(ResourceIds.mccCallButton)!!.text?.toString()
                )
            }
            else -> throw NullPointerException()
        }
    }
}
