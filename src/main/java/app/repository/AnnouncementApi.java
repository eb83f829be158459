/*
 * Declares announcement reads as RxJava Singles: one announcement or its detail by id, and one
 * page of announcements whose size is set by limit.
 */
package app.repository;

import net.fenvinex.lastmile.riderplus.domain.model.Announcement;
import net.fenvinex.lastmile.riderplus.domain.model.PagedEntries;

public interface AnnouncementApi {

    public io.reactivex.Single<Announcement> fetchAnnouncement(long announcementId);

    public io.reactivex.Single<Announcement> fetchAnnouncementDetail(long announcementId);

    public io.reactivex.Single<PagedEntries<Announcement>> listAnnouncements(int page, int limit);

}
