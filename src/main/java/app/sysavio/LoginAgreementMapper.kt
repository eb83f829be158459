/*
 * Converts a login agreements response into domain LoginAgreement objects, one per entry, keeping
 * response order.
 */
package app.sysavio

import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.common.model.GetLoginAgreementsRes
import net.fenvinex.lastmile.riderplus.domain.model.LoginAgreement

object LoginAgreementMapper : Function<GetLoginAgreementsRes, List<LoginAgreement>> {
    override fun apply(response: GetLoginAgreementsRes): List<LoginAgreement> {
        // Each !! throws NullPointerException if the list is null or if any entry's title,
        // description, version or content is null, failing the whole conversion. An empty list
        // gives an empty result.
        return response
                .agreements!!
                .map { agreement ->
                    LoginAgreement(
                        id = agreement.id,
                        title = agreement.title!!,
                        description = agreement.description!!,
                        version = agreement.version!!,
                        content = agreement.content!!,
                        certificationRequired = agreement.certificationRequired,
                        type = agreement.agreementType.toAgreementType()
                    )
                }
    }
}
