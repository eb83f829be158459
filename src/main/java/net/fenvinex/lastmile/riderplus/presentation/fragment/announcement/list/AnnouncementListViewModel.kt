package net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list

import app.mvrx.fragment.AsyncStateHolder
import app.announcement.usecase.GetAnnouncementPage
import announcement.list.actions.LoadMoreHandler
import announcement.list.actions.RefreshHandler
import announcement.list.actions.UpdateAnnouncement
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.Job
import net.fenvinex.lastmile.riderplus.domain.model.Announcement
import net.fenvinex.lastmile.riderplus.domain.model.PagedEntries

/**
 * Holds the announcement list state and loads pages through the use case.
 */
class AnnouncementListViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    internal val getAnnouncementsUseCase: GetAnnouncementPage
) : AsyncStateHolder<State>(initialState) {
    /**
     * The running load-more, kept so a refresh can cancel it.
     */
    internal var loadJob: Job? = null

    /**
     * Runs once per ViewModel instance, so a rotation keeps the loaded list instead of loading
     * again.
     */
    init {
        refresh()
    }

    /**
     * Loads the first page again (skipped while a load-more runs).
     */
    fun refresh() = withState(RefreshHandler(this))

    /**
     * Loads the page after the loaded ones (skipped while loading or at the end).
     */
    fun loadMore() = withState(LoadMoreHandler(this))

    /**
     * Puts the read copy of an announcement in place of the listed one.
     */
    fun setAnnouncementRead(announcement: Announcement) = withState(UpdateAnnouncement(this, announcement))

    /**
     * The first page as the whole list.
     */
    fun replaceEntriesOf(newEntries: PagedEntries<Announcement>) = mergeEntries(newEntries)

    fun mergeEntriesOf(newEntries: PagedEntries<Announcement>, preList: List<Announcement>) = mergeEntries(newEntries, preList)

    // Appends the items of the new page to the already loaded ones.
    private fun mergeEntries(newEntries: PagedEntries<Announcement>, preList: List<Announcement> = emptyList()) =
        PagedAnnouncementData(preList + newEntries.items, newEntries.page, newEntries.pageSize, newEntries.endOfList)

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: State): AnnouncementListViewModel
    }

    /**
     * Casts to FragmentViewModelContext, so this works only through fragmentViewModel; other
     * contexts throw ClassCastException.
     */
    companion object : MvRxViewModelFactory<AnnouncementListViewModel, State> {
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): AnnouncementListViewModel? = (viewModelContext as FragmentViewModelContext).fragment<AnnouncementListFragment>().viewModelFactory.create(state)
    }
}
