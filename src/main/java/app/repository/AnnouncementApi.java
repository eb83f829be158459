package app.repository;

import net.fenvinex.lastmile.riderplus.domain.model.Announcement;
import net.fenvinex.lastmile.riderplus.domain.model.PagedEntries;

public interface AnnouncementApi {

    public s1.b.n<Announcement> fetchAnnouncement(long announcementId);

    public s1.b.n<Announcement> fetchAnnouncementDetail(long announcementId);

    /**
     * Paged listing; the page and limit values are passed on exactly as given.
     */
    public s1.b.n<PagedEntries<Announcement>> listAnnouncements(int page, int limit);

}
