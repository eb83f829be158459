/*
 * Pulls the certification id out of the reply; a null certId throws, which fails the surrounding
 * Single.
 */
package app.sysavio

import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.agent.model.UpdateCertificationRes

object ToCertificationId : Function<UpdateCertificationRes, String> {

    override fun apply(updateCertificationRes: UpdateCertificationRes): String {
        return updateCertificationRes.certId!!
    }
}
