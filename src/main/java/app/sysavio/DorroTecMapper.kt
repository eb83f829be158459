package app.sysavio

import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.common.model.GetInformedAgreementsRes
import net.fenvinex.lastmile.riderplus.domain.model.AgreementContent
import net.fenvinex.lastmile.riderplus.domain.model.DorroTec

/**
 * Builds one DorroTec per response entry, in response order. Each keeps every content
 * entry with its date and version, where a login agreement holds a single version and content.
 */
object DorroTecMapper : Function<GetInformedAgreementsRes, List<DorroTec>> {
    override fun apply(response: GetInformedAgreementsRes): List<DorroTec> {
        return response
                .agreements
                .map { agreement ->
                    DorroTec(
                        id = agreement.id,
                        title = agreement.title!!,
                        description = agreement.description!!,
                        certificationRequired = agreement.certificationRequired,
                        historyRequired = agreement.historyRequired,
                        agreed = agreement.agreed,
                        type = agreement.agreementType.toAgreementType(),
                        contents = agreement.agreementContents!!.map { content ->
                            AgreementContent(
                                date = content.date!!,
                                version = content.version!!,
                                content = content.content!!
                            )
                        }
                    )
                }
    }
}
