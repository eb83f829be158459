/*
 * Declares paged queries over Mcash entries and schedulers, plus an availability check, all as
 * RxJava Singles. Entries are filtered by a date range and by category and status sets. Schedulers
 * are filtered by status and category sets. Both queries take a page, a limit and a sort type.
 */
package app.repository;

import java.util.Date;
import java.util.Set;

import net.fenvinex.lastmile.riderplus.domain.model.McashEntry;
import net.fenvinex.lastmile.riderplus.domain.model.McashEntryCategory;
import net.fenvinex.lastmile.riderplus.domain.model.McashEntrySortType;
import net.fenvinex.lastmile.riderplus.domain.model.McashEntryStatus;
import net.fenvinex.lastmile.riderplus.domain.model.McashScheduler;
import net.fenvinex.lastmile.riderplus.domain.model.McashSchedulerStatus;
import net.fenvinex.lastmile.riderplus.domain.model.PagedEntries;

public interface McashApi {

    public io.reactivex.Single<PagedEntries<McashEntry>> listMcashEntries(
            Date from, Date to,
            Set<? extends McashEntryCategory> categories,
            Set<? extends McashEntryStatus> statuses,
            int page, int limit, McashEntrySortType sortType);

    /**
     * The parameter order differs from listMcashEntries: the sort type comes first and statuses
     * come before categories, so the argument order of that call cannot be reused here.
     */
    public io.reactivex.Single<PagedEntries<McashScheduler>> listMcashSchedulers(
            McashEntrySortType sortType,
            Set<? extends McashSchedulerStatus> statuses,
            Set<? extends McashEntryCategory> categories,
            int page, int limit);

    public io.reactivex.Single<Boolean> isAvailable();

}
