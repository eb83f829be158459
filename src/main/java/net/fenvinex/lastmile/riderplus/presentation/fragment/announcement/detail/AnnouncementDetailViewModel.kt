/*
 * Holds the detail screen's State and starts its async work: loading the announcement through
 * RefreshLauncher and marking it read through MarkAsReadLauncher whenever the announcement value
 * changes. MvRx builds it through the companion, which takes the injected assisted Factory from
 * the hosting fragment.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.detail

import app.announcement.detail.actions.MarkAsReadLauncher
import app.announcement.detail.actions.RefreshLauncher
import app.announcement.usecase.GetAnnouncement
import app.announcement.usecase.GetAnnouncementDetail
import app.mvrx.fragment.AsyncStateHolder
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class AnnouncementDetailViewModel @AssistedInject constructor(
  @Assisted initialState: State,
  internal val getAnnouncementUseCase: GetAnnouncement,
  internal val markAsReadUseCase: GetAnnouncementDetail
) : AsyncStateHolder<State>(initialState) {

  init {
    // Loads the announcement unless the args carried it.
    refresh()
    // MvRx delivers the current value first and then each distinct change, so an announcement
    // passed in through the args also reaches MarkAsReadLauncher.
    selectSubscribe(State::announcement) {
      withState(MarkAsReadLauncher(this))
    }
  }

  /**
   * Loads the announcement when none is shown yet (RefreshLauncher).
   */
  fun refresh() = withState(RefreshLauncher(this))

  companion object : MvRxViewModelFactory<AnnouncementDetailViewModel, State> {

    @JvmStatic
    override fun create(viewModelContext: ViewModelContext, state: State): AnnouncementDetailViewModel {
      // The cast throws if the ViewModel is requested from anything other than a fragment context.
      val fragment = (viewModelContext as FragmentViewModelContext).fragment<AnnouncementDetailFragment>()
      return fragment.viewModelFactory.create(state)
    }

    // Returning null makes MvRx build State from the fragment's args through State's secondary
    // constructor.
    override fun initialState(viewModelContext: ViewModelContext): State? = null
  }

  @AssistedInject.Factory
  interface Factory {
    fun create(initialState: State): AnnouncementDetailViewModel
  }
}
