/*
 * Turns the driver licence response into a Maybe: empty when the response has no certification,
 * otherwise one DriverLicenseCertification. Every field except status and agentId is forced
 * non-null, so a partly filled certification throws NullPointerException, which flatMapMaybe
 * passes on as an error.
 */
package app.sysavio

import io.reactivex.Maybe
import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.agent.model.DriverLicenseCertificationRes
import net.fenvinex.lastmile.riderplus.domain.model.DriverLicenseCertification
import util.toDriverLicenseStatus

object DriverLicenseCertificationMapper : Function<DriverLicenseCertificationRes, Maybe<DriverLicenseCertification>> {
    override fun apply(response: DriverLicenseCertificationRes): Maybe<DriverLicenseCertification> {
        // The second let wraps the built value, and the elvis yields Maybe.empty only when
        // driverLicenseCertification is null.
        return response.driverLicenseCertification?.let {
            DriverLicenseCertification(
                status = it.status.toDriverLicenseStatus(),
                agentId = it.agentId,
                name = it.name!!,
                identificationNumber = it.identificationNumber!!,
                licenseNumber = it.licenseNumber!!,
                licenseTypes = it.licenseTypes!!,
                acfn = it.acfn!!,
                issuedAt = it.issuedAt!!,
                expiredAt = it.expiredAt!!,
                imageUri = it.imageUrl!!
            )
        }?.let { Maybe.just(it) } ?: Maybe.empty()
    }
}
