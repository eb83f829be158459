/*
 * Logs the partner out through the partner info service and exposes only completion or failure,
 * with the service's reply value dropped.
 */
package app.sysavio

import agent.service.injection.PartnerInfraService2
import app.kis.di.DataSourcePair
import app.repository.LogoutApi
import io.reactivex.Completable
import util.ViewUtils

internal class PartnerInfoRepository(
        private val partnerInfoService: PartnerInfraService2,
        private val schedulerProvider: DataSourcePair
) : LogoutApi {

    override fun logout(): Completable {
        return partnerInfoService.logout()
                .ignoreElement()
                .subscribeOn(schedulerProvider.primarySource())
                .observeOn(schedulerProvider.secondarySource())
                .let { ViewUtils.toRemoteCall(it) }
    }
}
