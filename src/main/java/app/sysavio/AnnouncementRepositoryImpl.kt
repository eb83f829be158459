/*
 * Wraps PartnerInfraService announcement calls as Singles and maps each response into domain
 * announcements. Each request runs on schedulerProvider.primarySource() and results are delivered
 * on schedulerProvider.mainThread.
 */
package app.sysavio

import agent.service.injection.PartnerInfraService
import app.kis.di.DataSourcePair
import app.repository.AnnouncementApi
import io.reactivex.Single
import net.fenvinex.android.network.lastmile.agent.model.FindAnnouncementReq
import net.fenvinex.android.network.lastmile.agent.model.FindAnnouncementsReq
import net.fenvinex.android.network.lastmile.agent.model.MarkAnnouncementReadReq
import net.fenvinex.lastmile.riderplus.domain.model.Announcement
import net.fenvinex.lastmile.riderplus.domain.model.PagedEntries

class AnnouncementRepositoryImpl(
    private val partnerInfraService: PartnerInfraService,
    private val schedulerProvider: DataSourcePair
) : AnnouncementApi {

    /**
     * Goes through markAnnouncementRead rather than findAnnouncement and returns the announcement
     * from that call's response; fetchAnnouncementDetail is the variant that uses
     * findAnnouncement.
     */
    override fun fetchAnnouncement(id: Long): Single<Announcement> {
        return partnerInfraService.markAnnouncementRead(MarkAnnouncementReadReq(id), null)
                .map(MarkAnnouncementReadMapper)
                .subscribeOn(schedulerProvider.primarySource())
                .observeOn(schedulerProvider.mainThread)
    }

    override fun fetchAnnouncementDetail(id: Long): Single<Announcement> {
        return partnerInfraService.findAnnouncement(FindAnnouncementReq(id), null)
                .map(FindAnnouncementMapper)
                .subscribeOn(schedulerProvider.primarySource())
                .observeOn(schedulerProvider.mainThread)
    }

    /**
     * page and size are sent in the request and also handed to PagedAnnouncementsMapper, so the
     * result reports the requested page and size rather than values read from the response.
     */
    override fun listAnnouncements(page: Int,
                                   size: Int): Single<PagedEntries<Announcement>> {
        return partnerInfraService.findAnnouncements(FindAnnouncementsReq(page, size), null)
                .map(PagedAnnouncementsMapper(page, size))
                .subscribeOn(schedulerProvider.primarySource())
                .observeOn(schedulerProvider.mainThread)
    }
}
