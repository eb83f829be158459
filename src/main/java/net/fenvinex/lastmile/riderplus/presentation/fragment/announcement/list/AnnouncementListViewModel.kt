package net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list

import app.mvrx.fragment.AsyncStateHolder
import app.announcement.usecase.GetAnnouncementPage
import app.main.feature.core.ui.screen.announcement.list.InitialLoader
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
    private val getAnnouncementsUseCase: GetAnnouncementPage
) : AsyncStateHolder<State>(initialState) {
    private var loadJob: Job? = null

    /**
     * Runs once per ViewModel instance, so a rotation keeps the loaded list instead of loading
     * again.
     */
    init {
        withState(InitialLoader(this))
    }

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
