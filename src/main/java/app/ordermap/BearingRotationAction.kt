/*
 * Rotates the bearing button against the given map bearing, so a bearing of 90 degrees turns it to
 * 270.
 */
package app.ordermap

import com.google.android.material.button.MaterialButton
import net.fenvinex.lastmile.riderplus.R

class BearingRotationAction(private val owner: OrderMapFragment) : (Any) -> Unit {

    override fun invoke(bearing: Any) {
        owner.requireView().findViewById<MaterialButton>(R.id.bearingButton)!!.run {
            rotation = ((360.0 - (bearing as Number).toDouble()) % 360.0).toFloat()
        }
    }
}
