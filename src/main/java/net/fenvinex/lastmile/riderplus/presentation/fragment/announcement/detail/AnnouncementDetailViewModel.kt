package net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.detail

import app.announcement.usecase.GetAnnouncementUseCase
import app.announcement.usecase.MarkAsReadAnnouncementUseCase
import app.mvrx.fragment.AsyncStateHolder
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class AnnouncementDetailViewModel @AssistedInject constructor(
  @Assisted initialState: State,
  private val getAnnouncementUseCase: GetAnnouncementUseCase,
  private val markAsReadAnnouncementUseCase: MarkAsReadAnnouncementUseCase
) : AsyncStateHolder<State>(initialState) {

  init {
    withState { state ->
      getAnnouncementUseCase(state.announcementId)
        .execute { copy(refreshAsync = it, announcement = it() ?: announcement) }
    }

    // Whenever the announcement changes and is still unread, a mark-as-read request is sent.
    selectSubscribe(State::announcement) {
      if (it != null && !it.read) {
        markAsRead()
      }
    }
  }

  private fun markAsRead() {
    withState { state ->
      markAsReadAnnouncementUseCase(state.announcementId)
        .execute { copy(markAsReadAsync = it, announcement = it() ?: announcement) }
    }
  }

  companion object : MvRxViewModelFactory<AnnouncementDetailViewModel, State> {

    @JvmStatic
    override fun create(viewModelContext: ViewModelContext, state: State): AnnouncementDetailViewModel {
      // Only works for a fragment-scoped view model owned by AnnouncementDetailFragment.
      val fragment = (viewModelContext as FragmentViewModelContext).fragment<AnnouncementDetailFragment>()
      return fragment.viewModelFactory.create(state)
    }

    /**
     * Returning null makes MvRx build State from the fragment args.
     */
    override fun initialState(viewModelContext: ViewModelContext): State? = null
  }

  @AssistedInject.Factory
  interface Factory {
    fun create(initialState: State): AnnouncementDetailViewModel
  }
}
